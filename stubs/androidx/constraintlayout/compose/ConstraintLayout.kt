// Stand-in for constraintlayout-compose, which is not served here (Android only): the pieces the
// compiled ConstraintLayout composable uses (Measurer2, ConstraintLayoutScope,
// ConstraintSetForInlineDsl) and the constrainAs DSL. Layout is solved for real by the served
// constraintlayout-core solver: one widget per child, its links and sizes taken from the child's
// constrainAs block.
package androidx.constraintlayout.compose

import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.core.widgets.ConstraintAnchor
import androidx.constraintlayout.core.widgets.ConstraintWidget
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure

/**
 * The stub solves constraints with the constraintlayout-core solver. Each constrainAs modifier
 * stores its reference and block as parent data. Every performMeasure call then builds a fresh
 * widget tree, with one widget per measurable and the parent as the root container. It runs each
 * block to collect that child's links, sizes and biases. While solving, the solver calls measure
 * back for each child. Children are then measured again at their solved size and placed at the
 * widgets' positions.
 */
@Immutable
class Dimension private constructor(internal val behaviour: DimensionBehaviour, internal val matchDefault: Int) {
  companion object {
    val wrapContent = Dimension(DimensionBehaviour.WRAP_CONTENT, 0)
    val preferredWrapContent = Dimension(DimensionBehaviour.MATCH_CONSTRAINT, ConstraintWidget.MATCH_CONSTRAINT_WRAP)
    val fillToConstraints = Dimension(DimensionBehaviour.MATCH_CONSTRAINT, ConstraintWidget.MATCH_CONSTRAINT_SPREAD)
  }
}

abstract class ConstraintLayoutBaseScope {
  /** A side of a layout reference (or of the parent), as a target of linkTo. */
  class VerticalAnchor internal constructor(internal val id: Any, internal val side: Side)

  class HorizontalAnchor internal constructor(internal val id: Any, internal val side: Side)

  internal enum class Side { START, END, LEFT, RIGHT, TOP, BOTTOM }

  @PublishedApi internal var helpersHashCode: Int = 0
}

class ConstrainedLayoutReference(val id: Any) {
  val start = ConstraintLayoutBaseScope.VerticalAnchor(id, ConstraintLayoutBaseScope.Side.START)
  val absoluteLeft = ConstraintLayoutBaseScope.VerticalAnchor(id, ConstraintLayoutBaseScope.Side.LEFT)
  val end = ConstraintLayoutBaseScope.VerticalAnchor(id, ConstraintLayoutBaseScope.Side.END)
  val absoluteRight = ConstraintLayoutBaseScope.VerticalAnchor(id, ConstraintLayoutBaseScope.Side.RIGHT)
  val top = ConstraintLayoutBaseScope.HorizontalAnchor(id, ConstraintLayoutBaseScope.Side.TOP)
  val bottom = ConstraintLayoutBaseScope.HorizontalAnchor(id, ConstraintLayoutBaseScope.Side.BOTTOM)
}

class ConstrainScope internal constructor(internal val id: Any) {
  internal class Link(val side: ConstraintLayoutBaseScope.Side, val targetId: Any, val targetSide: ConstraintLayoutBaseScope.Side, val margin: Dp)

  internal val links = ArrayList<Link>()

  val parent = ConstrainedLayoutReference(PARENT)

  inner class VerticalAnchorable internal constructor(private val side: ConstraintLayoutBaseScope.Side) {
    /**
     * This linkTo takes only a margin, unlike constraintlayout-compose, whose linkTo also takes a
     * goneMargin; the same holds for the horizontal linkTo below.
     */
    fun linkTo(anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Dp = 0.dp) {
      links.add(Link(side, anchor.id, anchor.side, margin))
    }
  }

  inner class HorizontalAnchorable internal constructor(private val side: ConstraintLayoutBaseScope.Side) {
    fun linkTo(anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Dp = 0.dp) {
      links.add(Link(side, anchor.id, anchor.side, margin))
    }
  }

  val start = VerticalAnchorable(ConstraintLayoutBaseScope.Side.START)
  val absoluteLeft = VerticalAnchorable(ConstraintLayoutBaseScope.Side.LEFT)
  val end = VerticalAnchorable(ConstraintLayoutBaseScope.Side.END)
  val absoluteRight = VerticalAnchorable(ConstraintLayoutBaseScope.Side.RIGHT)
  val top = HorizontalAnchorable(ConstraintLayoutBaseScope.Side.TOP)
  val bottom = HorizontalAnchorable(ConstraintLayoutBaseScope.Side.BOTTOM)

  var width: Dimension = Dimension.wrapContent
  var height: Dimension = Dimension.wrapContent
  var horizontalBias: Float = 0.5f
  var verticalBias: Float = 0.5f

  internal companion object {
    val PARENT = Any()
  }
}

class ConstraintLayoutScope : ConstraintLayoutBaseScope() {
  private val refs = ArrayList<ConstrainedLayoutReference>()
  private var nextRef = 0

  fun createRef(): ConstrainedLayoutReference =
    refs.getOrElse(nextRef) { ConstrainedLayoutReference(nextRef).also { refs.add(it) } }.also { nextRef++ }

  fun createRefs(): ConstrainedLayoutReferences = ConstrainedLayoutReferences()

  inner class ConstrainedLayoutReferences internal constructor() {
    operator fun component1() = createRef()
    operator fun component2() = createRef()
    operator fun component3() = createRef()
    operator fun component4() = createRef()
    operator fun component5() = createRef()
    operator fun component6() = createRef()
    operator fun component7() = createRef()
    operator fun component8() = createRef()
    operator fun component9() = createRef()
    operator fun component10() = createRef()
    operator fun component11() = createRef()
    operator fun component12() = createRef()
    operator fun component13() = createRef()
    operator fun component14() = createRef()
    operator fun component15() = createRef()
    operator fun component16() = createRef()
  }

  fun Modifier.constrainAs(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit): Modifier =
    this.then(ConstrainAsModifier(ref, constrainBlock))

  /** Called before each composition of the content, so refs are handed out again from the first. */
  fun reset() {
    nextRef = 0
    helpersHashCode = 0
  }
}

internal class ConstraintLayoutParentData(val ref: ConstrainedLayoutReference, val constrain: ConstrainScope.() -> Unit)

private class ConstrainAsModifier(
  private val ref: ConstrainedLayoutReference,
  private val constrain: ConstrainScope.() -> Unit,
) : ParentDataModifier {
  override fun Density.modifyParentData(parentData: Any?): Any = ConstraintLayoutParentData(ref, constrain)

  override fun equals(other: Any?) = other is ConstrainAsModifier && other.ref.id == ref.id && other.constrain === constrain

  override fun hashCode() = ref.id.hashCode() * 31 + constrain.hashCode()
}

class ConstraintSetForInlineDsl(val scope: ConstraintLayoutScope) {
  var knownDirty: Boolean = true
}

class Measurer2(private val density: Density) : BasicMeasure.Measurer {
  private var root = ConstraintWidgetContainer()
  private val placeables = HashMap<Measurable, Placeable>()
  private var parentConstraints = Constraints()

  fun performMeasure(
    constraints: Constraints,
    layoutDirection: LayoutDirection,
    constraintSet: ConstraintSetForInlineDsl,
    measurables: List<Measurable>,
    optimizationLevel: Int,
  ): IntSize {
    parentConstraints = constraints
    placeables.clear()
    root = ConstraintWidgetContainer()
    root.measurer = this
    val rtl = layoutDirection == LayoutDirection.Rtl
    root.setRtl(rtl)
    val widgets = HashMap<Any, ConstraintWidget>()
    widgets[ConstrainScope.PARENT] = root
    val scopes = measurables.map { m ->
      val widget = ConstraintWidget().apply { companionWidget = m }
      root.add(widget)
      val data = m.parentData as? ConstraintLayoutParentData
      if (data != null) widgets[data.ref.id] = widget
      widget to data?.let { ConstrainScope(it.ref.id).apply(it.constrain) }
    }
    for ((widget, scope) in scopes) {
      if (scope == null) continue
      for (link in scope.links) {
        val target = widgets[link.targetId] ?: continue
        widget.connect(link.side.type(rtl), target, link.targetSide.type(rtl), with(density) { link.margin.roundToPx() })
      }
      widget.horizontalDimensionBehaviour = scope.width.behaviour
      widget.mMatchConstraintDefaultWidth = scope.width.matchDefault
      widget.verticalDimensionBehaviour = scope.height.behaviour
      widget.mMatchConstraintDefaultHeight = scope.height.matchDefault
      widget.horizontalBiasPercent = if (rtl) 1f - scope.horizontalBias else scope.horizontalBias
      widget.verticalBiasPercent = scope.verticalBias
    }
    val widthMode = selfDimension(constraints.hasFixedWidth, constraints.hasBoundedWidth, constraints.maxWidth, true)
    val heightMode = selfDimension(constraints.hasFixedHeight, constraints.hasBoundedHeight, constraints.maxHeight, false)
    root.measure(optimizationLevel, widthMode, constraints.maxWidth, heightMode, constraints.maxHeight, 0, 0, 0, 0)
    // A child last measured at another size than the one solved is measured again at that size.
    for (widget in root.children) {
      val m = widget.companionWidget as Measurable
      val p = placeables[m]
      if (p == null || p.width != widget.width || p.height != widget.height) {
        placeables[m] = m.measure(Constraints.fixed(widget.width, widget.height))
      }
    }
    constraintSet.knownDirty = false
    return IntSize(
      root.width.coerceIn(constraints.minWidth, constraints.maxWidth),
      root.height.coerceIn(constraints.minHeight, constraints.maxHeight),
    )
  }

  fun Placeable.PlacementScope.performLayout(measurables: List<Measurable>) {
    for (widget in root.children) placeables[widget.companionWidget]?.place(widget.x, widget.y)
  }

  private fun selfDimension(fixed: Boolean, bounded: Boolean, max: Int, horizontal: Boolean): Int {
    val behaviour = if (fixed) DimensionBehaviour.FIXED else DimensionBehaviour.WRAP_CONTENT
    if (horizontal) {
      root.horizontalDimensionBehaviour = behaviour
      root.width = if (fixed) max else 0
    } else {
      root.verticalDimensionBehaviour = behaviour
      root.height = if (fixed) max else 0
    }
    return if (fixed) BasicMeasure.EXACTLY else if (bounded) BasicMeasure.AT_MOST else BasicMeasure.UNSPECIFIED
  }

  /** Called by the solver for each child it needs a size of. */
  override fun measure(widget: ConstraintWidget, measure: BasicMeasure.Measure) {
    val m = widget.companionWidget as? Measurable ?: return
    val horizontal = childRange(measure.horizontalBehavior, measure.horizontalDimension, widget.mMatchConstraintDefaultWidth, measure.measureStrategy, parentConstraints.maxWidth)
    val vertical = childRange(measure.verticalBehavior, measure.verticalDimension, widget.mMatchConstraintDefaultHeight, measure.measureStrategy, parentConstraints.maxHeight)
    val p = m.measure(Constraints(horizontal.first, horizontal.last, vertical.first, vertical.last))
    placeables[m] = p
    measure.measuredWidth = p.width
    measure.measuredHeight = p.height
    // Every child is reported to the solver as having no baseline, unlike
    // constraintlayout-compose, which reads the placeable's first baseline. This stub's references
    // also offer no baseline anchor to link to.
    measure.measuredHasBaseline = false
  }

  override fun didMeasures() {}

  private fun childRange(behaviour: DimensionBehaviour, dimension: Int, matchDefault: Int, strategy: Int, parentMax: Int): IntRange =
    when (behaviour) {
      DimensionBehaviour.FIXED -> dimension..dimension
      DimensionBehaviour.MATCH_CONSTRAINT ->
        if (strategy == BasicMeasure.Measure.SELF_DIMENSIONS) 0..parentMax
        else if (matchDefault == ConstraintWidget.MATCH_CONSTRAINT_WRAP && strategy == BasicMeasure.Measure.TRY_GIVEN_DIMENSIONS) 0..dimension
        else dimension..dimension
      else -> 0..parentMax
    }
}

private fun ConstraintLayoutBaseScope.Side.type(rtl: Boolean): ConstraintAnchor.Type = when (this) {
  ConstraintLayoutBaseScope.Side.START -> if (rtl) ConstraintAnchor.Type.RIGHT else ConstraintAnchor.Type.LEFT
  ConstraintLayoutBaseScope.Side.END -> if (rtl) ConstraintAnchor.Type.LEFT else ConstraintAnchor.Type.RIGHT
  ConstraintLayoutBaseScope.Side.LEFT -> ConstraintAnchor.Type.LEFT
  ConstraintLayoutBaseScope.Side.RIGHT -> ConstraintAnchor.Type.RIGHT
  ConstraintLayoutBaseScope.Side.TOP -> ConstraintAnchor.Type.TOP
  ConstraintLayoutBaseScope.Side.BOTTOM -> ConstraintAnchor.Type.BOTTOM
}

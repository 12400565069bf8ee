/*
 * One class that takes a different role depending on which constructor built it: a node of a
 * capture tree, an Applier that shifts indices, a validating OffsetMapping, an HTTP DataSource
 * factory, a tween animation spec, or a sample-size box. The three fields group, numChildren and
 * children hold different data in each role. Each interface method casts children to the type its
 * role needs, so calling a method of another role fails with a ClassCastException. In the tree
 * role, children is an array grown by addChild and copied deeply by cloneTree.
 */
package org.fenrorio;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Xml;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.FloatTweenSpec;
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;
import androidx.compose.animation.core.VectorizedFloatAnimationSpec;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.R$styleable;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSource$Factory;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpDataSource$RequestProperties;
import androidx.media3.extractor.mp4.BoxParser$SampleSizeBox;

import app.torvozo.mpvrx.compat.ValidatingOffsetMappingKt;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

public final class CaptureTreeNode implements VectorizedDurationBasedAnimationSpec, OffsetMapping, Applier, DataSource$Factory, BoxParser$SampleSizeBox {

    public int group;
    public int numChildren;
    public Object children;

    public CaptureTreeNode() {
    }

    /**
     * Offset-mapping role: children is the delegate mapping. group bounds original offsets and
     * numChildren bounds transformed offsets during validation.
     */
    public CaptureTreeNode(OffsetMapping offsetMapping, int group, int numChildren) {
        this.children = offsetMapping;
        this.group = group;
        this.numChildren = numChildren;
    }

    /**
     * Reads the State styleable attributes. Attribute index 0 sets group to a resource id, and
     * index 1 sets numChildren to a resource id. When that resource is a layout, a ConstraintSet
     * is loaded from it. The list in children starts empty, and numChildren starts at -1 if
     * attribute 1 is absent.
     */
    public CaptureTreeNode(Context context, XmlResourceParser xmlResourceParser) {
        this.children = new ArrayList();
        this.numChildren = -1;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser), R$styleable.State);
        int indexCount = obtainStyledAttributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            if (index == 0) {
                this.group = obtainStyledAttributes.getResourceId(index, this.group);
            } else if (index == 1) {
                this.numChildren = obtainStyledAttributes.getResourceId(index, this.numChildren);
                String nameResData = context.getResources().getResourceTypeName(this.numChildren);
                context.getResources().getResourceName(this.numChildren);
                if ("layout".equals(nameResData)) {
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(context, this.numChildren);
                }
            }
        }
        // A TypedArray must be recycled once its values have been read.
        obtainStyledAttributes.recycle();
    }

    /**
     * Kind 6 builds the HTTP factory role, with 8000 for both ints. Kind 9 builds a tree node with
     * a 256-slot array and no children yet. Any other kind leaves children null and group -1.
     */
    public CaptureTreeNode(int kind) {
        switch (kind) {
            case 6:
                this.children = new HttpDataSource$RequestProperties();
                this.group = 8000;
                this.numChildren = 8000;
                return;
            case 9:
                this.children = new CaptureTreeNode[256];
                this.group = 0;
                this.numChildren = 0;
                return;
            default:
                this.group = -1;
                return;
        }
    }

    /**
     * Appends to the children array. The array is allocated with 8 slots when null, and doubled
     * when full; e.g. with 8 slots and numChildren 8, the entries are copied into a 16-slot array
     * before the store.
     */
    public void addChild(CaptureTreeNode captureTreeNode) {
        CaptureTreeNode[] captureTreeNodeArr = (CaptureTreeNode[]) this.children;
        if (captureTreeNodeArr == null) {
            this.children = new CaptureTreeNode[8];
        } else if (this.numChildren >= captureTreeNodeArr.length) {
            CaptureTreeNode[] captureTreeNodeArr2 = new CaptureTreeNode[captureTreeNodeArr.length << 1];
            System.arraycopy(captureTreeNodeArr, 0, captureTreeNodeArr2, 0, captureTreeNodeArr.length);
            this.children = captureTreeNodeArr2;
        }
        ((CaptureTreeNode[]) this.children)[this.numChildren] = captureTreeNode;
        this.numChildren++;
    }

    @Override
    public void apply(Function2 operation, Object node) {
        ((Applier) this.children).apply(operation, node);
    }

    @Override
    public void clear() {
        ((Applier) this.children).clear();
    }

    /**
     * Copies the subtree recursively. The copy starts from kind 0, so its group is -1 and its
     * array is allocated by the first addChild.
     */
    public CaptureTreeNode cloneTree() {
        CaptureTreeNode copy = new CaptureTreeNode(0);
        for (int i = 0; i < this.numChildren; i++) {
            copy.addChild(((CaptureTreeNode[]) this.children)[i].cloneTree());
        }
        return copy;
    }

    @Override
    public DataSource createDataSource() {
        // Passes group and numChildren as the first two constructor arguments, with the shared
        // request properties.
        return new DefaultHttpDataSource(this.group, this.numChildren, (HttpDataSource$RequestProperties) this.children);
    }

    /**
     * In the Applier role, numChildren counts the down/up nesting depth, which decides whether
     * indices are shifted.
     */
    @Override
    public void down(Object obj) {
        this.numChildren++;
        ((Applier) this.children).down(obj);
    }

    @Override
    public Object getCurrent() {
        return ((Applier) this.children).getCurrent();
    }

    @Override
    public int getDelayMillis() {
        return this.numChildren;
    }

    @Override
    public int getDurationMillis() {
        return this.group;
    }

    @Override
    public int getFixedSampleSize() {
        return this.group;
    }

    @Override
    public int getSampleCount() {
        return this.numChildren;
    }

    @Override
    public AnimationVector getValueFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return ((VectorizedFloatAnimationSpec) this.children).getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    @Override
    public AnimationVector getVelocityFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return ((VectorizedFloatAnimationSpec) this.children).getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    @Override
    public void insertBottomUp(int index, Object obj) {
        ((Applier) this.children).insertBottomUp(index + (this.numChildren == 0 ? this.group : 0), obj);
    }

    @Override
    public void insertTopDown(int index, Object obj) {
        ((Applier) this.children).insertTopDown(index + (this.numChildren == 0 ? this.group : 0), obj);
    }

    @Override
    public void move(int from, int to, int count) {
        // The same root-only shift applies to both from and to, while count is passed on
        // unchanged.
        int offset = this.numChildren == 0 ? this.group : 0;
        ((Applier) this.children).move(from + offset, to + offset, count);
    }

    @Override
    public int originalToTransformed(int offset) {
        int transformed = ((OffsetMapping) this.children).originalToTransformed(offset);
        // Validation runs only for offsets in 0..group, and checks the result against numChildren
        // as the transformed bound.
        if (offset >= 0 && offset <= this.group) {
            ValidatingOffsetMappingKt.validateOriginalToTransformed(transformed, this.numChildren, offset);
        }
        return transformed;
    }

    @Override
    public int readNextSampleSize() {
        int fixedSize = this.group;
        // A group of -1 means there is no fixed size, so each sample size is read as an unsigned
        // int from the byte array in children.
        return fixedSize == -1 ? ((ParsableByteArray) this.children).readUnsignedIntToInt() : fixedSize;
    }

    @Override
    public void remove(int index, int count) {
        ((Applier) this.children).remove(index + (this.numChildren == 0 ? this.group : 0), count);
    }

    @Override
    public void reuse() {
        ((Applier) this.children).reuse();
    }

    /**
     * Generic constructor used by the sample-size role, where group is the fixed size (or -1) and
     * numChildren is the sample count.
     */
    public CaptureTreeNode(int group, Object children, int numChildren) {
        this.group = group;
        this.numChildren = numChildren;
        this.children = children;
    }

    public CaptureTreeNode(int group, int numChildren, Easing easing) {
        this.group = group;
        this.numChildren = numChildren;
        // Animation role: group is the tween duration and numChildren is its delay, which is why
        // getDurationMillis and getDelayMillis return them.
        this.children = new VectorizedFloatAnimationSpec(new FloatTweenSpec(group, numChildren, easing));
    }

    @Override
    public int transformedToOriginal(int offset) {
        int original = ((OffsetMapping) this.children).transformedToOriginal(offset);
        // Mirrors originalToTransformed: offsets in 0..numChildren are checked against group as
        // the original bound.
        if (offset >= 0 && offset <= this.numChildren) {
            ValidatingOffsetMappingKt.validateTransformedToOriginal(original, this.group, offset);
        }
        return original;
    }

    @Override
    public void up() {
        int depth = this.numChildren;
        // An up with no matching down reports a runtime error before the depth is decremented.
        if (depth <= 0) {
            ComposerKt.composeImmediateRuntimeError("OffsetApplier up called with no corresponding down");
        }
        this.numChildren = depth - 1;
        ((Applier) this.children).up();
    }
}

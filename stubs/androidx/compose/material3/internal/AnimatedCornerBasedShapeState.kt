// Stand-in for material3's internal AnimatedCornerBasedShapeState, which the served material3
// (1.10.0-alpha05) does not have: the state of a shape whose corners animate from shape to shape. Nothing in
// this program builds one; here it moves to the next shape at once.
package androidx.compose.material3.internal

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class AnimatedCornerBasedShapeState(shape: CornerBasedShape) {
  var shape by mutableStateOf(shape)
    private set

  suspend fun animateToShape(shape: CornerBasedShape) {
    this.shape = shape
  }
}

package animation

import android.animation.Animator
import android.view.View

/**
 * Builds animators for a target view.
 */
interface AnimatorProvider {
  /**
   * Returns an array, so one view can get several animators.
   */
  fun createAnimators(view:View):Array<Animator>
}

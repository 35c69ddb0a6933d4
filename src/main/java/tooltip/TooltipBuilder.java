package tooltip;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Holds how a tooltip is set up: the anchor it points at, its style, on which side of the anchor
 * it sits (a Gravity value), its margin and padding in pixels and its arrow.
 */
public class TooltipBuilder {

    public static class Builder {
        private final View anchor;
        private final int styleRes;
        private int gravity;
        private float margin;
        private float padding;
        private Drawable arrowDrawable;

        public Builder(View anchor, int styleRes) {
            this.anchor = anchor;
            this.styleRes = styleRes;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder margin(float margin) {
            this.margin = margin;
            return this;
        }

        public Builder padding(float padding) {
            this.padding = padding;
            return this;
        }

        public Builder arrowDrawable(Drawable arrowDrawable) {
            this.arrowDrawable = arrowDrawable;
            return this;
        }
    }
}

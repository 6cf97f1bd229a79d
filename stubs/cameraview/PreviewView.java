// Stand-in for the camera library's preview view.
package cameraview;

import android.content.Context;
import android.util.Rational;
import android.widget.FrameLayout;

import app.preview.ScaleMode;
import cameracore.ViewPort;

public final class PreviewView extends FrameLayout {
    public ImplementationMode implementationMode;
    private ScaleType scaleType = ScaleType.FILL_CENTER;

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView getSurfaceProvider() {
        return this;
    }

    public void setImplementationMode(ImplementationMode mode) {
        implementationMode = mode;
    }

    public ViewPort getViewPort() {
        if (getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        // This view port carries only ratio and rotation, without the scale type and layout
        // direction the library's view port holds.
        return new ViewPort(new Rational(getWidth(), getHeight()), getDisplay() == null ? 0 : getDisplay().getRotation());
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ScaleMode mode) {
        scaleType = (ScaleType) mode;
    }
}

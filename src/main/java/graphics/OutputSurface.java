/*
 * A value pairing an EGL surface with its width and height. Equality and hashing cover all three
 * fields.
 */
package graphics;

import android.opengl.EGLSurface;

public final class OutputSurface {
    public final EGLSurface eglSurface;
    public final int width;
    public final int height;

    public OutputSurface(EGLSurface eglSurface, int width, int height) {
        // Rejecting null here lets equals and hashCode dereference eglSurface without checks.
        if (eglSurface != null) {
            this.eglSurface = eglSurface;
            this.width = width;
            this.height = height;
            return;
        }
        throw new NullPointerException("Null eglSurface");
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OutputSurface)) {
            return false;
        }
        OutputSurface outputSurface = (OutputSurface) o;
        // Surfaces are compared with EGLSurface.equals, and the sizes by value.
        return this.eglSurface.equals(outputSurface.eglSurface) && this.width == outputSurface.width && this.height == outputSurface.height;
    }

    @Override
    public final int hashCode() {
        // Uses the same XOR and 1000003 multiply scheme as GraphicDeviceInfo, so equal objects
        // hash alike.
        return ((this.eglSurface.hashCode() ^ 1000003) * 1000003 ^ this.width) * 1000003 ^ this.height;
    }

    @Override
    public final String toString() {
        StringBuilder r = new StringBuilder("OutputSurface{eglSurface=");
        r.append(this.eglSurface);
        r.append(", width=");
        r.append(this.width);
        r.append(", height=");
        return W.f_2.i(r, this.height, "}");
    }
}

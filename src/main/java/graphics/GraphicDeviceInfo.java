/*
 * An immutable value holding GL and EGL version and extension strings. Equality and hashing cover
 * all four fields in the same order. No field is null-checked, so equals and hashCode throw if one
 * is null.
 */
package graphics;

public final class GraphicDeviceInfo {
    public final String glVersion;
    public final String eglVersion;
    public final String glExtensions;
    public final String eglExtensions;

    public GraphicDeviceInfo(String glVersion, String eglVersion, String glExtensions, String eglExtensions) {
        this.glVersion = glVersion;
        this.eglVersion = eglVersion;
        this.glExtensions = glExtensions;
        this.eglExtensions = eglExtensions;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The pattern binds gd only when o is a GraphicDeviceInfo, so a null o returns false.
        if (!(o instanceof GraphicDeviceInfo gd)) {
            return false;
        }
        return this.glVersion.equals(gd.glVersion) && this.eglVersion.equals(gd.eglVersion) && this.glExtensions.equals(gd.glExtensions) && this.eglExtensions.equals(gd.eglExtensions);
    }

    @Override
    public final int hashCode() {
        // Each step XORs in the next field's hash and multiplies by 1000003. Objects that are
        // equal under equals therefore get equal hashes.
        return (((this.glVersion.hashCode() ^ 1000003) * 1000003 ^ this.eglVersion.hashCode()) * 1000003 ^ this.glExtensions.hashCode()) * 1000003 ^ this.eglExtensions.hashCode();
    }

    @Override
    public final String toString() {
        // Lists the fields in declaration order, inside braces after the class name.
        StringBuilder r = new StringBuilder("GraphicDeviceInfo{glVersion=");
        r.append(this.glVersion);
        r.append(", eglVersion=");
        r.append(this.eglVersion);
        r.append(", glExtensions=");
        r.append(this.glExtensions);
        r.append(", eglExtensions=");
        return W.f_2.j(r, this.eglExtensions, "}");
    }
}

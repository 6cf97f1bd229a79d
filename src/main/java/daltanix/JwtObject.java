/*
 * Parses JSON text and keeps its "jwt" member as a string. Malformed text throws JSONException,
 * and a missing member gives optString's empty string.
 */
package daltanix;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class JwtObject extends JSONObject {
    public final String jwt;

    public JwtObject(String saveUri) throws JSONException {
        super(saveUri);
        String strOptString = optString("jwt");
        Intrinsics.checkNotNullExpressionValue(strOptString, "optString(...)");
        this.jwt = strOptString;
    }
}

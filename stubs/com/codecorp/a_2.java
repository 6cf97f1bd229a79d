// Stand-in for the camera SDK's base settings type.
package com.codecorp;

public class a_2 {
}

/*
 * Empty application subclass that adds nothing to the platform's Application.
 */
package de.fenmetix.moincard;

public class Application extends android.app.Application {
}

// Stand-in for the Play services sign-out notice for a connection.
package app.signin;

public final class SignOutTask {
    public final Object connection;

    public SignOutTask(Object connection) {
        this.connection = connection;
    }
}

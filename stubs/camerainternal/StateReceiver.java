// Stand-in for the camera library's receiver of observed camera state.
package camerainternal;

public final class StateReceiver {
    public volatile Object value;

    public void onValue(Object value) {
        this.value = value;
    }
}

// Stand-in for the ad SDK's initialization-complete listener.
package ads;

public interface InitListener {
    void onInitializationComplete(StatusProvider status);
}

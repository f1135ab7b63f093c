// Stand-in for the ad SDK's wrapper that passes a value across its service boundary.
package wrap;

public class ValueHolder<T> {
    public final T value;

    public ValueHolder(T value) {
        this.value = value;
    }
}

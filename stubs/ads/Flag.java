// Stand-in for the ad SDK's feature flag: a name and its default value.
package ads;

public class Flag<T> {
    final String name;
    final T defaultValue;

    Flag(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}

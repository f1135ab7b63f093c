// Stand-in for the ad SDK's client singletons: a flag store that answers each flag's default.
package ads;

public class ClientSingletons {
    public static ClientSingletons instance = new ClientSingletons();

    public final FlagStore flagStore = new FlagStore();

    public static class FlagStore {
        public <T> T read(Flag<T> flag) {
            return flag.defaultValue;
        }
    }
}

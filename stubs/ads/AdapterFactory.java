// Stand-in for the ad SDK's mediation adapter factory; it makes no adapters.
package ads;

public class AdapterFactory {
}

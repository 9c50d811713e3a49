package configuration;

/**
 * The source of settings that DataCollectionConfig is built with.
 */
public interface ConfigSource {
}

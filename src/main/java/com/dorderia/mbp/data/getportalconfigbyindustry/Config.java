package com.dorderia.mbp.data.getportalconfigbyindustry;

/**
 * One setting of a merchant, such as its BackgroundColor.
 */
public class Config {
    private String configType;
    private String configValue;
    private String configUrl;

    public String getConfigType() {
        return configType;
    }

    public String getConfigValue() {
        return configValue;
    }

    public String getConfigUrl() {
        return configUrl;
    }
}

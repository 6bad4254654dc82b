/*
 * Describes one merchant, made of an id, site and company names, a code type, its card types and a
 * list of Config entries, and offers three lookups over that config list keyed by configType. The
 * value and URL lookups return a field of the first Config whose type matches exactly, or null.
 * getConfigsByConfigType gathers every match into a new list.
 */
package com.dorderia.mbp.data.getportalconfigbyindustry;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class MerchantCardType {
    private int             merchantId;
    private String          siteName;
    private String          codeType;
    private String          companyName;
    private List<CardType>  cardTypes;
    private List<Config>    config;

    public int getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getCodeType() {
        return codeType;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public List<CardType> getCardTypes() {
        return cardTypes;
    }

    public void setCardTypes(List<CardType> cardTypes) {
        this.cardTypes = cardTypes;
    }

    public List<Config> getConfig() {
        return config;
    }

    public void setConfig(List<Config> config) {
        this.config = config;
    }

    @Override
    public String toString() {
        return "MerchantCardType [merchantId=" + merchantId + ", siteName=" + siteName + ", codeType=" + codeType + ", companyName=" + companyName + ", cardTypes="
                + cardTypes + ", config=" + config + "]";
    }

    /**
     * Scans config in list order and returns the value of the first entry whose configType equals
     * the key, using case-sensitive equals; later duplicates are ignored. A null or empty key, a
     * null list, no match, or a match whose value is null all give null. Example: the entries
     * [A→x, A→y] with key A return x.
     */
    public String getConfigValueByConfigType(String configType) {
        if(StringUtils.isNotEmpty(configType) && config != null) {
            for(Config tmpConfig : config) {
                // The argument is the receiver of equals, so a Config whose configType is null
                // does not match and the scan moves on instead of throwing.
                if(StringUtils.isNotEmpty(configType) && configType.equals(tmpConfig.getConfigType())) {
                    return tmpConfig.getConfigValue();
                }
            }
        }
        return null;
    }

    /**
     * Runs the same first-match scan as the value lookup but returns the URL field, with the same
     * cases giving null.
     */
    public String getConfigUrlByConfigType(String configType) {
        if(StringUtils.isNotEmpty(configType) && config != null) {
            for(Config tmpConfig : config) {
                if(StringUtils.isNotEmpty(configType) && configType.equals(tmpConfig.getConfigType())) {
                    return tmpConfig.getConfigUrl();
                }
            }
        }
        return null;
    }

    /**
     * Collects every Config whose type equals the key, keeping config order; the entries are the
     * same objects, not copies. Example: types [A, B, A] with key A give both A entries.
     */
    public List<Config> getConfigsByConfigType(String configType) {
        // The result is built fresh on each call and returned even when nothing matches, so
        // callers get an empty list rather than null.
        List<Config> resultConfigs = new ArrayList<Config>();
        if(StringUtils.isNotEmpty(configType) && config != null) {
            for(Config tmpConfig : config) {
                if(StringUtils.isNotEmpty(configType) && configType.equals(tmpConfig.getConfigType())) {
                    resultConfigs.add(tmpConfig);
                }
            }
        }
        return resultConfigs;
    }
}

package com.facebook.internal;

import org.json.JSONObject;

/**
 * An advertisement network configuration parsed from JSON.
 */
public final class AdNetworkConfig
{
	/**
	 * This ad network type
	 */
    public String type = "";
    
    /**
     * This ad network channel
     */
    public String channel = "";
    
    /**
     * This ad network ad-id
     */
    public String adId = "";
    
    /**
     * This ad network interval
     */
    public int interval = 0;
    
    /**
     * This ad network eCPM
     */
    public double ecpm = 0.0D;
    
    /**
     * Whether this ad network is valid
     */
    private boolean valid = true;
    
    /**
     * This ad network weight
     */
    public int weight = 0;
    
    /**
     * Loader name
     */
    public String loader = "default";
    
    /**
     * Sub loader name
     */
    public String subLoader = "default";
    
    /**
     * Fill value
     */
    public int fill = 0;
    
    /**
     * Cover flag
     */
    public boolean cover = false;
    

    /**
     * Constructor
     * 
     * @param type ad network type
     * @param config ad network configuration, JSON structure
     */
    public AdNetworkConfig(String type, JSONObject config)
    {
    	this.type = type;
    	
        // parse the given config data
        this.applyJson(config);
    }

    /**
     * apply configuration
     * 
     * @param jsonData configuration data in json object
     */
    public final void applyJson(JSONObject jsonData)
    {
        if(jsonData == null) return;
        
        try {
        	this.type = jsonData.getString("type");
		} catch (Exception expt) 
		{
		}
		
        try {
        	this.channel = jsonData.getString("channel");
		} catch (Exception expt) 
		{
		}
		
        try {
        	this.adId = jsonData.getString("adID");
		} catch (Exception expt) 
		{
		}
       
        try {
        	this.weight = jsonData.getInt("weight");
		} catch (Exception expt) 
		{
		}
		
        try {
        	this.interval = jsonData.getInt("interval");
		} catch (Exception expt) 
		{
		}
		
        try {
        	this.ecpm = jsonData.getDouble("ecpm");
		} catch (Exception expt) 
		{
		}
		
        try {
        	this.valid = jsonData.getBoolean("valid");
		} catch (Exception expt) 
		{
		}
		
        try {
        	this.loader = jsonData.getString("loader");
		} catch (Exception expt) 
		{
		}
		
        try {
        	this.subLoader = jsonData.getString("subloader");
		} catch (Exception expt) 
		{
		}
		
        try {
        	this.fill = jsonData.getInt("fill");
		} catch (Exception expt) 
		{
		}
		
        try {
        	this.cover = jsonData.getBoolean("Cover");
		} catch (Exception expt) 
		{
		}
    }
}

package com.facebook.internal;

import org.json.JSONObject;

/**
 * Configuration of ad position
 */
public final class PlacementConfig
{
	/**
	 * Ad position id
	 */
    public String id = "7";
    
    /**
     * Weight of this position
     */
    public int weight = 0;
    
    /**
     * Whether the ad is full screen
     */
    public boolean fullScreen = false;
    
    /**
     * Ad click area
     */
    public int clickArea = 0;
    
    public PlacementConfig()
    {
    	
    }


    /**
     * Constructor
     * 
     * @param jsonData ad position configuration in json data
     */
    public PlacementConfig(JSONObject jsonData)
    {

    	try {
    		this.id = jsonData.getString("key");
        	this.weight = jsonData.getInt("weight");
        	this.fullScreen = jsonData.getBoolean("isFull");
		} catch (Exception expt) 
		{ 
		}
		
        try {
        	this.clickArea = jsonData.getInt("clickArea");
		} catch (Exception expt) 
		{ 
		}
    }
}

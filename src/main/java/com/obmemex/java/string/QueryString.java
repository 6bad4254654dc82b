/*
 * Parses an a=b&c=d string into a key-to-value map, which set can extend and toString renders
 * back. Values are stored as given, with no URL decoding or encoding. The map is a HashMap, so the
 * rendered pairs can come out in a different order from the input.
 */
package com.obmemex.java.string;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class QueryString {
    private Map<String, Object> params = new HashMap<String, Object>();
    
    public QueryString(String qs) {
    	if(qs!=null && qs.length()>0) {
        	String[] segs = qs.split("&");
        	for(int i=0;i<segs.length;i++) {
        		if(segs[i]!=null && segs[i].length()>0) {
        			// Limit 2 keeps later '=' signs in the value, so "a=b=c" maps a to "b=c". A
        			// segment with no '=' maps the name to itself, and a repeated key keeps its
        			// last value.
        			String[] item = segs[i].split("=", 2);
        			if(item.length>1) {
        				params.put(item[0], item[1]);		
        			} else {
        				params.put(item[0], item[0]);
        			}
        		}
        	}    		
    	}
    }

    public QueryString set(String key, Object val) {
        params.put(key, val);
        return this;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        Set<String> keys = params.keySet();
        int index = 0;
        for(String key: keys) {
        	if(index>0) sb.append("&");
        	sb.append(key);
        	sb.append("=");
        	sb.append(params.get(key));
        	index++;
        }
        return sb.toString();
    }
}

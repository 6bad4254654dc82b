/*
 * Fills ${name} placeholders in a template with values taken from a map or from an object's
 * fields. The constructor scans the template once and records each placeholder name in order of
 * appearance. format then replaces every occurrence of each recorded name, looking it up as a map
 * key or, for any other object, as a field declared on the object's class. Lookup or access
 * failures are printed and rethrown wrapped in a RuntimeException.
 */
package com.obmemex.java.string;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Properties formatter
 *
 */
public class PropertiesFormatter {
	/**
	 * Only word characters form a name, so ${a.b} or ${a-b} is not matched and stays in the output
	 * as written.
	 */
	private static final Pattern placeholderPattern = Pattern.compile("\\$\\{(\\w+)\\}", Pattern.MULTILINE);
	private String template;
	private ArrayList<String> propertyNames = new ArrayList<String>();
	public PropertiesFormatter(String input) {
		this.template = input;
        Matcher matcher = placeholderPattern.matcher(input);
        while(matcher.find()) {
            // A name used twice is recorded twice, and the second pass finds nothing left to
            // replace.
            propertyNames.add(matcher.group(1));
        }
	}
	
	/**
	 * Get value of variables from complex object and input them into identified placeholders in template
	 * @param obj
	 * @return String
	 */
	public String format(Object obj) {
		try {
			String formatted = this.template.toString();
			if(obj instanceof Map) {
				@SuppressWarnings("unchecked")
				Map<String, Object> dict = (Map<String, Object>) obj;	
				for(int i=0;i<this.propertyNames.size(); i++) {
		            String propertyName = this.propertyNames.get(i);
					// A key that is present with a null value passes this check and is written as
					// "null".
					if(!dict.containsKey(propertyName)) throw new Exception("Property [" + propertyName + "] not found.");
					formatted = formatted.replace("${"+propertyName+"}", String.valueOf(dict.get(propertyName)));
				}
			} else {
				// A null obj fails here with a NullPointerException, which the catch rethrows as a
				// RuntimeException.
				Class<?> cls = obj.getClass();
				for(int i=0;i<this.propertyNames.size(); i++) {
					String propertyName = this.propertyNames.get(i);
					// getDeclaredField searches only the object's own class, so an inherited field
					// throws NoSuchFieldException.
					Field field = cls.getDeclaredField(propertyName);
					if(field == null) throw new Exception("Property [" + propertyName + "] not found.");
					boolean accessible = field.isAccessible();
					field.setAccessible(true);
					formatted = formatted.replace("${"+propertyName+"}", String.valueOf(field.get(obj)));
					field.setAccessible(accessible);
				}				
			}
			return formatted;			
		} catch(Exception ex) {
			ex.printStackTrace();
			throw new RuntimeException(ex);
		}
	}

    /**
     * The template is rescanned on every call, so reusing one instance avoids repeated parsing of
     * the same template.
     */
    public static String format(String template, Object obj) {
    	PropertiesFormatter fmt = new PropertiesFormatter(template);
    	return fmt.format(obj);
    }
}

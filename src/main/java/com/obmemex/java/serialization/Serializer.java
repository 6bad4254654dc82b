package com.obmemex.java.serialization;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obmemex.java.secure.AESEncryption;
import com.obmemex.java.serialization.annotation.JsonIgnore;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.io.xml.XmlFriendlyNameCoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import unnamed.JsonDeserializeExclusionStrategy;
import unnamed.JsonFieldNamingStrategy;
import unnamed.JsonSerializeExclusionStrategy;

/*
 * Java Serialization
 * ------------------
 * Serialize and deserialize Java object to XML, JSON, Java serializable file. 
 * 
 */
public class Serializer {
	private static final Gson gson;
	
	static {
		gson = new GsonBuilder().setFieldNamingStrategy(new JsonFieldNamingStrategy())
				.addSerializationExclusionStrategy(new JsonSerializeExclusionStrategy())
				.addDeserializationExclusionStrategy(new JsonDeserializeExclusionStrategy())
				.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").create();
	}

	//[Java serialization method]==============<<
	/**
	 * Serialize Java object and return JSON string of the object
	 */
	public static String serializeToJson(Object obj){
		return gson.toJson(obj);
	}
	
	private static void copyFields(Class<?> clazz, Object from_obj, Object to_obj, boolean ignoreNull) {
		final Class<?> super_class = clazz.getSuperclass();
		if ((super_class != null) && !super_class.equals(Object.class)) {
			copyFields(super_class, from_obj, to_obj, ignoreNull);
		}
		
		for (final Field field : clazz.getDeclaredFields()) {
			final int modifier = field.getModifiers();
			//ignore static and final fields
			if(Modifier.isStatic(modifier)|| Modifier.isFinal(modifier)) {
				continue;
			}
			
			try {
				JsonIgnore jsonIgnore = field.getAnnotation(JsonIgnore.class);
				if (jsonIgnore != null && jsonIgnore.ignoreDeserialize())
					continue;	//ignore fields for deserialize operation
				
				if (!field.isAccessible()) {					
					field.setAccessible(true);
					Object tempObj = field.get(from_obj);
					//Exclude null field from loading (i.e. not overwrite current values of field with null)
					if (!ignoreNull || tempObj != null)
						field.set(to_obj, tempObj);
					
					field.setAccessible(false);					
				} else {
					Object tempObj = field.get(from_obj);
					//Exclude null field from loading (i.e. not overwrite current values of field with null)
					if (!ignoreNull || tempObj != null)
						field.set(to_obj, tempObj);
				}
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}

	}
	
	public static boolean loadFile(File file, Object instance, String encryptionKey) {
		return loadFile(file, instance, encryptionKey, false);
	}

	/** 
	 * Load file content into object instance. 
	 * @param saveFile
	 * @param instance
	 * @param encryptionKey 
	 * @return true if success, false otherwise
	 */
	public static boolean loadFile(File saveFile, Object instance, String encryptionKey, boolean ignoreNull) {
		try {
			Object object = deserializeFile(saveFile, instance.getClass(), encryptionKey);
			copyFields(instance.getClass(), object, instance, ignoreNull);
			return true;
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}		
	}
	
	/** 
	 * Load file content into object instance. 
	 * @param saveFile
	 * @param instance
	 * @return true if success, false otherwise
	 */
	public static boolean loadFile(File saveFile, Object instance) {
		return loadFile(saveFile, instance, false);
	}

	/** 
	 * Load file content into object instance. 
	 * @param saveFile
	 * @param instance
	 * @return true if success, false otherwise
	 */
	public static boolean loadFile(File saveFile, Object instance, boolean ignoreNull) {
		try {
			Object object = deserializeFile(saveFile, instance.getClass());
			copyFields(instance.getClass(), object, instance, ignoreNull);
			return true;
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}		
	}

	
	/** 
	 * Load JSON string into object instance. 
	 * @param jsonStr
	 * @param instance
	 * @return true if success, false otherwise
	 */
	public static boolean loadJson(String jsonStr, Object instance) {
		return loadJson(jsonStr, instance, false);
	}
	/** 
	 * Load JSON string into object instance. 
	 * @param jsonStr
	 * @param instance
	 * @return true if success, false otherwise
	 */
	public static boolean loadJson(String jsonStr, Object instance, boolean ignoreNull) {
		try {
			Object object = deserializeJson(jsonStr, instance.getClass());
			copyFields(instance.getClass(), object, instance, ignoreNull);
			return true;
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}		
	}

	/**
	 * Deserialize JSON into Java object
	 */
	public static <T> T deserializeJson(String json, Class<T> classOfT){
		return gson.fromJson(json, classOfT);
	}

	//[Java serialization method]==============>>


	//[Java serializable file]==============<<
	/**
	 * Serialize Java object and persist to file
	 */
	public static void serializeToFile(File file, Serializable s) throws IOException {
		serializeToFile(file, s, null);
	}

	/**
	 * Serialize Java objects and persist to file using pass
	 */
	public static void serializeToFile(File file, Serializable s, String encryptionKey) throws IOException {
		if (!file.exists()) {
			System.out.println("create file=" + file.getPath());
			file.createNewFile();
		}

		// the file is closed on every path, a failed write included
		try (FileOutputStream fout = new FileOutputStream(file)) {
			if (encryptionKey != null) {
				ObjectOutputStream oos = new ObjectOutputStream(AESEncryption.encryptOutputStream(fout, encryptionKey));

				oos.writeObject(s);
				oos.close();
				fout.close();
			} else {
				ObjectOutputStream oos = new ObjectOutputStream(fout);

				oos.writeObject(s);
				oos.close();
				fout.close();			
			}
		}
		
	}

	/**
	 * Deserialize Java object from serialized file to instance of class type
	 */
	public static <T> T deserializeFile(File file, Class<T> classOfT) throws IOException, ClassNotFoundException{
		return deserializeFile(file, classOfT, null);
	}
	
	/**
	 * Deserialize Java objects from serialized file using pass to instance of class type
	 */
	@SuppressWarnings("unchecked")
	public static <T> T deserializeFile(File file, Class<T> classOfT, String encryptionKey) throws IOException, ClassNotFoundException{
		Object obj = null;

		System.out.println("file=" + file.getPath());
		// the file is closed on every path, a corrupt or wrong-type file included
		try (FileInputStream fIn = new FileInputStream(file)) {
			if (encryptionKey != null) {
				ObjectInputStream ois = new ObjectInputStream(AESEncryption.decryptInputStream(fIn, encryptionKey));
			
				obj = classOfT.cast(ois.readObject());
				ois.close();
				fIn.close();
			} else {
				ObjectInputStream ois = new ObjectInputStream(fIn);
			
				obj = classOfT.cast(ois.readObject());
				ois.close();
				fIn.close();			
			}
		}

		return (T) obj;
	}
	
	//[Java serializable file]==============>>

	//[Xml serialization method]==============<<
	@SuppressWarnings("unchecked")
	public static <T> T deserializeXml(String xmlString, Class<T> classOfT) {
		XStream xstream = new XStream(new DomDriver("UTF-8", new XmlFriendlyNameCoder("_-", "_")));
		XStream.setupDefaultSecurity(xstream);
		xstream.allowTypeHierarchy(classOfT);
		Package classPackage = classOfT.getPackage();
		if (classPackage != null) {
			xstream.allowTypesByWildcard(new String[] { classPackage.getName() + ".**" });
		}
		xstream.processAnnotations(classOfT);
		return (T) xstream.fromXML(xmlString);
	}

	public static String serializeToXml(Object obj) {
		XStream xstream = new XStream(new DomDriver("UTF-8", new XmlFriendlyNameCoder("_-", "_")));
		xstream.processAnnotations(obj.getClass());
		return xstream.toXML(obj);
	}
	//[Xml serialization method]==============>>

}

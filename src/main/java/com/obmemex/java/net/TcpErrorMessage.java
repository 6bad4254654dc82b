/*
 * Holds an error reply: an integer code, a description and the data the error concerns. Serializer
 * handles the JSON in both directions. The no-argument constructor and the setters let an instance
 * be built field by field.
 */
package com.obmemex.java.net;

import com.obmemex.java.serialization.Serializer;

public class TcpErrorMessage {
	private int code;
	private String desc;
	private Object originalData;
	
	public static TcpErrorMessage parseFromJson(String jsonString) {
		TcpErrorMessage data = Serializer.deserializeJson(jsonString, TcpErrorMessage.class);
		return data;
	}
	
	public TcpErrorMessage(){
		
	}
	
	/**
	 * originalData stays null with this constructor.
	 */
	public TcpErrorMessage(int code, String desc){
		this.code = code;
		this.desc = desc;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public Object getOriginalData() {
		return originalData;
	}

	public void setOriginalData(Object originalData) {
		this.originalData = originalData;
	}

	@Override
	public String toString() {
		// originalData is rendered by its own toString, or as "null".
		return "TcpErrorMessage [code=" + code + ", desc=" + desc
				+ ", originalData=" + originalData + "]";
	}
}

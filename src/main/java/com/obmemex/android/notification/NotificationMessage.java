/*
 * A serializable push message with an id, send date, text, status-bar notification ID and string
 * arguments, passed to the dialog activity as an Intent extra. parse turns a JSON string into a
 * list of these through the MessageList type. testNotificationMsg builds sample lists.
 */
package com.obmemex.android.notification;

import com.obmemex.android.notification.configuration.AppSettings;
import com.obmemex.java.serialization.Serializer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class NotificationMessage implements Serializable {

	private static final long serialVersionUID = -5170897439846535706L;

	private long messageId;
	private Date sendDate;
	private String content;
	private int notificationBarID;
	
	private HashMap<String, String> arguments;

	public Date getDateTime() {
		return new Date();
	}

	public long getMessageId() {
		return messageId;
	}

	public void setMessageId(long messageId) {
		this.messageId = messageId;
	}
	
	public Date getSendDate() {
		return sendDate;
	}

	public void setSendDate(Date sendDate) {
		this.sendDate = sendDate;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
	
	public HashMap<String,String> getArguments(){
		return arguments;
	}
	
	public String getArgument(String key){
		return arguments.get(key);
	}

	/**
	 * Deserializing into MessageList gives the deserializer a concrete class carrying the element
	 * type, which ArrayList<NotificationMessage>.class cannot express. Any exception gives an
	 * empty list, printed only when AppSettings.IS_DEBUG is set.
	 */
	protected static ArrayList<NotificationMessage> parse(String msg) {		
		ArrayList<NotificationMessage> message;
		try {
			message = Serializer.deserializeJson(msg, NotificationMessage.MessageList.class);
		}
		catch(Exception e) {
			final boolean isDebug = AppSettings.IS_DEBUG;
			if(isDebug) {
				System.out.println("invalid json=" + msg);
				e.printStackTrace();
			}

			message = new ArrayList<NotificationMessage>();	
		}

		return message;
	}

	static class MessageList extends ArrayList<NotificationMessage> {
		private static final long serialVersionUID = -6062569644338161802L;		
		private MessageList() { };
	}

	public int getNotificationBarID() {
		return notificationBarID;
	}

	public void setNotificationBarID(int notificationBarID) {
		this.notificationBarID = notificationBarID;
	}
	
	/**
	 * Message i gets content "Test Content" plus i, id i and the current date. notificationBarID
	 * stays 0, and a size of 0 or less gives an empty list.
	 */
	public static ArrayList<NotificationMessage> testNotificationMsg(int size){
		ArrayList<NotificationMessage> msgs = new ArrayList<NotificationMessage>();

		for(int i = 0 ; i < size ; i++){
			NotificationMessage msg = new NotificationMessage();
			msg.setContent("Test Content" + i);
			msg.setMessageId(i);
			msg.setSendDate(new Date());			
			msgs.add(msg);
		}

		return msgs;
	}

}

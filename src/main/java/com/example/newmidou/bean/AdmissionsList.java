/*
 * Holds the Gson shape of a paged list reply: a data array whose items carry ids, a type, a title,
 * image fields and a praise flag.
 */
package com.example.newmidou.bean;

import java.util.List;

public class AdmissionsList {

	private List<DataDTO> data;

	public List<DataDTO> getData() { return data; }

	/**
	 * praise is the only field with a setter, so a screen can flip it locally after the server
	 * accepts a praise request.
	 */
	public static class DataDTO {
		private int id;
		private long userId;
		private int type;
		private String title;
		private String coverImg;
		private String url;
		private int praise;

		public int getId() { return id; }

		public long getUserId() { return userId; }

		public int getType() { return type; }

		public String getTitle() { return title; }

		public String getCoverImg() { return coverImg; }

		public String getUrl() { return url; }

		public int getPraise() { return praise; }

		public void setPraise(int praise) { this.praise = praise; }
	}
}

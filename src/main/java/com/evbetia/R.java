package com.evbetia;

public final class R {

	public static final class string {

		public static final int app_name = 2131165252;
	}

	public static final class drawable {

		public static final int ic_launcher = 2130837705;
	}
	
	 public static final  class style {
		 public static final int AppTheme = 2131361912;

		public static final int AppBaseTheme = 2131361795;
	}

}

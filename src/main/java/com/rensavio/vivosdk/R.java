package com.rensavio.vivosdk;

public final class R {
	private R(){

	}

	public static final class style
	{
		public static final int AppTheme = 0x7f070000;

		private style(){

		}
	}

	public static final class string
	{
		public static final int app_name = 0x7f060000;

		private string(){

		}
	}

	public static final class mipmap
	{
		public static final int ic_launcher = 0x7f050002;

		private mipmap()
		{

		}
	}

	public static final class layout
	{
		public static final int activity_main = 0x7f040000;

		private layout()
		{

		}
	}

	public static final class id
	{
		public static final int login = 0x7f030000;
		public static final int login_pay = 0x7f030001;
		public static final int without_login_pay = 0x7f030002;
		public static final int without_login_pay_aliPay = 0x7f030003;
		public static final int without_login_pay_weiXin = 0x7f030004;

		private id()
		{

		}
	}

	public static final class drawable {

		public static final int ic_launcher_background = 0x7f020001;

		private drawable(){

		}
	}

	public static final class color
	{
		public static final int colorAccent = 0x7f010000;
		public static final int colorPrimary = 0x7f010001;
		public static final int colorPrimaryDark = 0x7f010002;

		private color()
		{

		}
	}
}

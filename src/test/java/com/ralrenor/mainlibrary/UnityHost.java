package com.ralrenor.mainlibrary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;

/**
 * The start: Robolectric hosts the program as Android would, and this class plays the Unity
 * scripts' part. It calls MainActivity's public methods by name, one a line of the file that
 * -Dcalls names: the method, then its string arguments, tab-separated.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost
{
	private static final ArrayDeque<ActivityController<? extends Activity>> sStack = new ArrayDeque<>();

	@Test
	public void run() throws Exception
	{
		ShadowLog.stream = System.out;
		MainActivity main = launch();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("calls"))))
		{
			if (line.isBlank())
			{
				continue;
			}
			System.out.println("> " + line);
			String[] call = line.split("\t");
			Class<?>[] types = new Class<?>[call.length - 1];
			Arrays.fill(types, String.class);
			Object result = MainActivity.class.getMethod(call[0], types).invoke(main, (Object[]) Arrays.copyOfRange(call, 1, call.length));
			if (result != null)
			{
				System.out.println("< " + result);
			}
			settle();
		}
	}

	/**
	 * Android has created the manifest's application; this launches MainActivity.
	 */
	static MainActivity launch()
	{
		sStack.clear();
		sStack.push(Robolectric.buildActivity(MainActivity.class).setup());
		return (MainActivity) sStack.peek().get();
	}

	/**
	 * Runs the main looper's posted and delayed work, and moves between the activities that the
	 * program starts and finishes, as Android would: an intent to MainActivity (singleTask) reaches
	 * the running one.
	 */
	static void settle() throws Exception
	{
		while (!sStack.isEmpty())
		{
			shadowOf(Looper.getMainLooper()).runToEndOfTasks();
			Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			ActivityController<? extends Activity> top = sStack.peek();
			if (intent == null && !top.get().isFinishing())
			{
				return;
			}
			top.pause();
			if (intent != null && top.get() instanceof MainActivity)
			{
				sStack.push(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
				top.stop();
			}
			else
			{
				sStack.pop();
				if (!sStack.isEmpty())
				{
					sStack.peek().restart();
					if (intent != null)
					{
						sStack.peek().newIntent(intent);
					}
					sStack.peek().resume();
				}
				top.stop().destroy();
			}
			if (!sStack.isEmpty())
			{
				System.out.println("= " + sStack.peek().get().getClass().getSimpleName());
			}
		}
	}

	/**
	 * What Unity heard, one message a line.
	 */
	static String heard()
	{
		StringBuilder heard = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity"))
		{
			heard.append(item.msg).append('\n');
		}
		return heard.toString();
	}

	/**
	 * The last view added to a window's content: an ad's placeholder, whose child 1 is its close
	 * control.
	 */
	static ViewGroup lastView(Window window)
	{
		ViewGroup content = window.findViewById(android.R.id.content);
		return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
	}

	/**
	 * CommonSDKMediator keeps its entries for the process, which the host ends with the game;
	 * Robolectric keeps them across tests, so each test clears them when it ends.
	 */
	@SuppressWarnings("unchecked")
	static void reset() throws Exception
	{
		Field entries = CommonSDKMediator.class.getDeclaredField("mSDKEntries");
		entries.setAccessible(true);
		((List<CommonSDKEntry>) entries.get(null)).clear();
	}
}

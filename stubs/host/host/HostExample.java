/*
 * Stand-in for the host application (the browser's file reader) that loads this plug-in: it does the
 * host's part and no more. It runs under Robolectric; start it as the README says:
 *   mvn -q test -Dtest=HostExample -Dhost.file=FILE -Dhost.type=pptx|ppt [-Dhost.actions=...] [-Dhost.out=DIR]
 * Actions, in order, separated by ';': CODE, CODE:key=value,key=value (a Bundle) or CODE:value (values
 * typed: true/false, whole numbers as int, numbers with a point as float, the rest as strings), e.g.
 *   307:progress=2;22;331:startpage=0,width=800,height=450;309:pwd=secret
 * and the host's own gestures: scroll:dy=N (a finger drag on the root view), tap:x=X,y=Y,
 * press:x=X,y=Y (a long press), pinch:scale=F (two fingers), type:text=WORDS (the
 * soft keyboard commits text to the focused view), finish (toFinish). -Dhost.encrypt=false plays a
 * host without password input. The file is opened first, or where the action "open" stands (so that
 * settings such as 7 can come before it). Every callback is printed; the root view after opening and after each
 * action, and every Bitmap of callback 302, are written as PNG into the out folder.
 */
package host;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.FrameLayout;

import com.tencent.mtt.external.reader.IReader;
import com.tencent.mtt.external.reader.IReaderCallbackListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostExample {
	public static final int WIDTH = 800;
	public static final int HEIGHT = 1200;

	/** What the plug-in reported, in order: "code" then the printed arguments (from any thread). */
	public final List<String> log = new CopyOnWriteArrayList<String>();
	public final List<Bitmap> pages = new CopyOnWriteArrayList<Bitmap>();
	public IReader reader;
	public FrameLayout root;
	public Activity activity;
	public boolean encryptSupport = true;
	File out;
	int pngCount = 0;
	boolean opened = false;

	@Test
	public void run() throws Exception {
		String file = System.getProperty("host.file");
		if (file == null) {
			System.out.println("host: give -Dhost.file=FILE (and -Dhost.type, -Dhost.actions, -Dhost.out)");
			return;
		}
		encryptSupport = !"false".equals(System.getProperty("host.encrypt"));
		out = new File(System.getProperty("host.out", "host-out"));
		if (!start()) {
			return;
		}
		String type = System.getProperty("host.type", file.endsWith(".ppt") ? "ppt" : "pptx");
		String actions = System.getProperty("host.actions", "");
		if (!(";" + actions + ";").contains(";open;")) {
			actions = "open;" + actions;
		}
		for (String action : actions.split(";")) {
			if (action.trim().equals("open")) {
				open(file, type);
			} else if (action.trim().length() > 0) {
				act(action.trim());
			}
		}
	}

	/** Creates the activity, its root view and the plug-in, loaded by name as the host does. */
	public boolean start() throws Exception {
		Class<?> plugin;
		try {
			plugin = Class.forName("com.TalmeTix.TalmeTix");
		} catch (ClassNotFoundException e) {
			System.out.println("host: the plug-in class com.TalmeTix.TalmeTix is not in the build yet");
			return false;
		}
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		root = new FrameLayout(activity);
		activity.setContentView(root);
		layoutRoot();
		File cache = new File(activity.getCacheDir(), "libs");
		File temp = new File(activity.getCacheDir(), "temp");
		cache.mkdirs();
		temp.mkdirs();
		packAssets(new File(cache, "pptxRes.apk"));
		reader = (IReader) plugin.getDeclaredConstructor().newInstance();
		reader.setLibsPath(cache.getAbsolutePath(), temp.getAbsolutePath());
		reader.setActivity(activity);
		reader.setRootView(root);
		reader.setListener(new Listener());
		Bundle size = new Bundle();
		size.putInt("view_width", WIDTH);
		size.putInt("view_height", HEIGHT);
		reader.doAction(3, size, null);
		return true;
	}

	/** Opens the file and pumps the main looper until callback 19 (or a timeout). */
	public void open(String file, String type) throws Exception {
		System.out.println("host: openBook " + file + " " + type);
		reader.openBook(file, type);
		long end = System.currentTimeMillis() + 60000;
		while (!opened && System.currentTimeMillis() < end) {
			pump(50);
		}
		pump(300);
		savePng();
	}

	/** Runs one action of the small form CODE:key=value,...; returns the host's out bundle. */
	public Bundle act(String action) throws Exception {
		String[] parts = action.split(":", 2);
		Bundle in = new Bundle();
		Object arg1 = in;
		if (parts.length > 1 && !parts[1].contains("=")) {
			arg1 = value(parts[1].trim());
		} else if (parts.length > 1) {
			for (String kv : parts[1].split(",")) {
				String[] p = kv.split("=", 2);
				put(in, p[0].trim(), p.length > 1 ? p[1].trim() : "");
			}
		}
		Bundle outBundle = new Bundle();
		System.out.println("host: action " + action);
		String name = parts[0].trim();
		if (name.equals("finish")) {
			reader.toFinish();
		} else if (name.equals("scroll")) {
			drag(in.getInt("dy"));
		} else if (name.equals("tap") || name.equals("press")) {
			long t = SystemClock.uptimeMillis();
			touch(MotionEvent.ACTION_DOWN, t, t, in.getInt("x"), in.getInt("y"));
			if (name.equals("press")) {
				pump(1000);
			}
			touch(MotionEvent.ACTION_UP, t, SystemClock.uptimeMillis() + 50, in.getInt("x"), in.getInt("y"));
		} else if (name.equals("pinch")) {
			pinch(in.getFloat("scale"));
		} else if (name.equals("type")) {
			View focus = root.findFocus();
			InputConnection ic = focus == null ? null : focus.onCreateInputConnection(new EditorInfo());
			if (ic == null) {
				System.out.println("host: no view takes typed text");
			} else {
				ic.commitText(in.getString("text"), 1);
			}
		} else {
			reader.doAction(Integer.parseInt(name), arg1, outBundle);
			if (!outBundle.isEmpty()) {
				System.out.println("host:   answer " + describe(outBundle));
			}
		}
		pump(500);
		savePng();
		return outBundle;
	}

	static Object value(String v) {
		if (v.equals("true") || v.equals("false")) {
			return Boolean.parseBoolean(v);
		} else if (v.matches("-?\\d+")) {
			return Integer.parseInt(v);
		} else if (v.matches("-?\\d*\\.\\d+")) {
			return Float.parseFloat(v);
		}
		return v;
	}

	static void put(Bundle b, String key, String v) {
		Object o = value(v);
		if (o instanceof Boolean) {
			b.putBoolean(key, (Boolean) o);
		} else if (o instanceof Integer) {
			b.putInt(key, (Integer) o);
		} else if (o instanceof Float) {
			b.putFloat(key, (Float) o);
		} else {
			b.putString(key, v);
		}
	}

	/** A finger drag over the root view, in steps, as a person scrolls. */
	void drag(int dy) {
		long t = SystemClock.uptimeMillis();
		float x = WIDTH / 2f;
		float y = dy > 0 ? HEIGHT - 100 : 100;
		touch(MotionEvent.ACTION_DOWN, t, t, x, y);
		for (int i = 1; i <= 10; i++) {
			touch(MotionEvent.ACTION_MOVE, t, t + i * 20, x, y - dy * i / 10f);
		}
		touch(MotionEvent.ACTION_UP, t, t + 400, x, y - dy);
	}

	void touch(int action, long down, long time, float x, float y) {
		root.dispatchTouchEvent(MotionEvent.obtain(down, time, action, x, y, 0));
	}

	/** Two fingers moving apart (scale above 1) or together around the middle of the view. */
	void pinch(float scale) {
		long t = SystemClock.uptimeMillis();
		float cx = WIDTH / 2f, cy = HEIGHT / 2f, d = 100;
		root.dispatchTouchEvent(fingers(t, t, MotionEvent.ACTION_DOWN, 1, cx, cy, d));
		root.dispatchTouchEvent(fingers(t, t + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, cx, cy, d));
		for (int i = 1; i <= 10; i++) {
			root.dispatchTouchEvent(fingers(t, t + 10 + i * 20, MotionEvent.ACTION_MOVE, 2, cx, cy, d * (1 + (scale - 1) * i / 10f)));
		}
		root.dispatchTouchEvent(fingers(t, t + 250, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, cx, cy, d * scale));
		root.dispatchTouchEvent(fingers(t, t + 260, MotionEvent.ACTION_UP, 1, cx, cy, d * scale));
	}

	static MotionEvent fingers(long down, long time, int action, int count, float cx, float cy, float half) {
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = cx;
			coords[i].y = i == 0 ? cy - half : cy + half;
			coords[i].pressure = 1;
			coords[i].size = 1;
		}
		return MotionEvent.obtain(down, time, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	/** Runs what the plug-in posted to the main thread, for about ms milliseconds. */
	public void pump(long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		do {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(20);
			if (root != null && root.isDirty()) {
				// the screen draws a frame, as a window does after an invalidate
				drawRoot();
			}
		} while (System.currentTimeMillis() < end);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The screen turns as the plug-in asks (page mode asks for landscape for wide slides). */
	boolean landscape() {
		return activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
	}

	void layoutRoot() {
		int w = landscape() ? HEIGHT : WIDTH;
		int h = landscape() ? WIDTH : HEIGHT;
		root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, w, h);
	}

	/** The root view as the screen shows it. */
	public Bitmap drawRoot() {
		layoutRoot();
		Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bmp));
		return bmp;
	}

	void savePng() throws IOException {
		if (out != null) {
			write(drawRoot(), "root-" + (pngCount++) + ".png");
		}
	}

	void write(Bitmap bmp, String name) throws IOException {
		out.mkdirs();
		File f = new File(out, name);
		FileOutputStream fos = new FileOutputStream(f);
		bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
		fos.close();
		System.out.println("host: wrote " + f.getPath());
	}

	/** The plug-in's assets, as the host ships them: pptxRes.apk in the libs path. */
	static void packAssets(File apk) throws IOException {
		File assets = new File("src/main/assets");
		ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(apk));
		addTree(zos, assets, "assets/");
		zos.close();
	}

	static void addTree(ZipOutputStream zos, File dir, String prefix) throws IOException {
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File f : files) {
			if (f.isDirectory()) {
				addTree(zos, f, prefix + f.getName() + "/");
				continue;
			}
			zos.putNextEntry(new ZipEntry(prefix + f.getName()));
			InputStream in = new FileInputStream(f);
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0; ) {
				zos.write(buf, 0, n);
			}
			in.close();
			zos.closeEntry();
		}
	}

	static String describe(Object o) {
		if (o instanceof Bundle) {
			Bundle b = (Bundle) o;
			StringBuilder sb = new StringBuilder("{");
			for (String k : new java.util.TreeSet<String>(b.keySet())) {
				Object v = b.get(k);
				sb.append(sb.length() > 1 ? ", " : "").append(k).append('=');
				sb.append(v instanceof int[] ? java.util.Arrays.toString((int[]) v) : String.valueOf(v));
			}
			return sb.append('}').toString();
		}
		if (o instanceof Bitmap) {
			return "Bitmap " + ((Bitmap) o).getWidth() + "x" + ((Bitmap) o).getHeight();
		}
		return String.valueOf(o);
	}

	/** Prints every callback; answers 312 (password input) as the host does. */
	class Listener implements IReaderCallbackListener {
		@Override
		public void callbackAction(int code, Object arg1, Object arg2) {
			if (code == 312 && arg2 instanceof Bundle) {
				((Bundle) arg2).putBoolean("encrypt_support", encryptSupport);
			}
			String line = code + " " + describe(arg1) + " " + describe(arg2);
			log.add(line);
			System.out.println("callback " + line);
			if (code == 19) {
				opened = true;
			}
			if (code == 302 && arg2 instanceof Bitmap) {
				pages.add((Bitmap) arg2);
				try {
					if (out != null) {
						write((Bitmap) arg2, "page-" + pages.size() + ".png");
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public void onSingleTap(int x, int y) {
			log.add("onSingleTap " + x + "," + y);
			System.out.println("callback onSingleTap " + x + "," + y);
		}

		@Override
		public void onScrollBegin(float value) {
			note("onScrollBegin", value);
		}

		@Override
		public void onScroll(float value) {
			note("onScroll", value);
		}

		@Override
		public void onScrollEnd(float value) {
			note("onScrollEnd", value);
		}

		@Override
		public void onScaleBegin(float value) {
			note("onScaleBegin", value);
		}

		@Override
		public void onScaleEnd(float value) {
			note("onScaleEnd", value);
		}

		void note(String what, float value) {
			log.add(what + " " + value);
			System.out.println("callback " + what + " " + value);
		}
	}
}

// Stand-in for the device's OpenGL ES 2.0, which is not here: it draws nothing. Every int call
// answers 1 (a valid handle, location or status), glGet*iv write 1 into their buffer, strings
// are empty but for the version, and other calls do nothing.
package gl;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

public final class StandInGL20 {
	public static GL20 create() {
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class},
				(proxy, method, args) -> {
					String name = method.getName();
					Class<?> type = method.getReturnType();
					if (name.startsWith("glGet") && args != null) {
						for (Object arg : args) {
							if (arg instanceof IntBuffer) {
								((IntBuffer) arg).put(((IntBuffer) arg).position(), 1);
							}
						}
					}
					if (name.equals("glGetString")) return "OpenGL ES 2.0 stand-in";
					if (type == String.class) return "";
					if (type == int.class) return 1;
					if (type == boolean.class) return false;
					if (type == float.class) return 0f;
					return null;
				});
	}
}

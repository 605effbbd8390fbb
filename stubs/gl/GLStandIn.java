package gl;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the OpenGL ES 1 renderer, which is not rebuilt: every call does nothing, but
 * glGenTextures hands out new texture ids, as a driver would.
 */
public class GLStandIn implements InvocationHandler
{
	private int nextTexture = 1;

	public static GL10 Create()
	{
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, new GLStandIn());
	}

	@Override
	public Object invoke(Object pProxy, Method pMethod, Object[] pArgs)
	{
		if (pMethod.getName().equals("glGenTextures"))
		{
			int[] ids = (int[]) pArgs[1];
			for (int i = 0; i < (Integer) pArgs[0]; i++)
				ids[(Integer) pArgs[2] + i] = nextTexture++;
			return null;
		}
		if (pMethod.getName().equals("hashCode")) return System.identityHashCode(pProxy);
		if (pMethod.getName().equals("equals")) return pProxy == pArgs[0];
		if (pMethod.getName().equals("toString")) return "GLStandIn";
		// Every other GL call draws nothing here, unlike a real GL10.
		return null;
	}
}

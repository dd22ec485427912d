package net.galnenia.nest.restful;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.bytebuddy.ByteBuddy;
import net.bytebuddy.description.modifier.Visibility;
import net.bytebuddy.implementation.InvocationHandlerAdapter;
import net.bytebuddy.matcher.ElementMatchers;
import net.galnenia.commons.httpclient.HttpRequest;
import net.galnenia.commons.httpclient.HttpResponse;
import net.galnenia.commons.util.InputFile;
import net.galnenia.commons.util.Tuple;
import net.galnenia.commons.util.UUID;
import net.galnenia.commons.util.io.CacheData;
import net.galnenia.commons.util.io.Mime;
import net.galnenia.commons.util.json.JsonParser;

/**
 * Stand-in for the maker's nest library, written from its callers here: makes an instance of an
 * abstract API class whose abstract methods are HTTP calls described by their annotations.
 */
public class ServiceCall<T> {

	/** A system property that takes the place of every @Server, so that runs and tests reach this machine. */
	public static final String SERVER = "nest.restful.server";

	private static final String HANDLER = "serviceCallHandler";
	private static final Map<Class<?>, Class<?>> TYPES = new ConcurrentHashMap<>();
	private static final Pattern PLACEHOLDER = Pattern.compile("\\$?\\{(\\w+)\\}");

	private final Class<T> type;
	private String server;
	private List<CallListener> listeners = new ArrayList<>();
	private T obj;

	public ServiceCall(Class<T> type) {
		this.type = type;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public void setListeners(List<CallListener> listeners) {
		this.listeners = new ArrayList<>(listeners);
	}

	public void addListener(CallListener listener) {
		listeners.add(listener);
	}

	public T getObj() {
		return obj;
	}

	/** A subclass of the API class whose abstract methods go through call. */
	public T create() throws Exception {
		Class<?> c = TYPES.get(type);
		if (c == null) {
			c = new ByteBuddy().subclass(type).defineField(HANDLER, InvocationHandler.class, Visibility.PUBLIC)
					.method(ElementMatchers.isAbstract()).intercept(InvocationHandlerAdapter.toField(HANDLER))
					.make().load(type.getClassLoader()).getLoaded();
			TYPES.put(type, c);
		}
		obj = type.cast(c.getDeclaredConstructor().newInstance());
		InvocationHandler handler = (proxy, method, args) -> call(method.getName(), method.getParameterTypes(), args == null ? new Object[0] : args);
		c.getField(HANDLER).set(obj, handler);
		return obj;
	}

	public Object call(String methodName, @SuppressWarnings("rawtypes") Class[] parameterTypes, Object[] args) throws Exception {
		Method method = type.getMethod(methodName, parameterTypes);
		Call call = method.getAnnotation(Call.class);
		BeforeCall beforeCall = method.getAnnotation(BeforeCall.class);
		if (beforeCall != null) {
			invoke(obj.getClass().getMethod(beforeCall.value()));
		}

		Prefix prefix = method.getAnnotation(Prefix.class) != null ? method.getAnnotation(Prefix.class) : annotation(Prefix.class);
		String path = (prefix == null ? "" : prefix.value().startsWith("/") ? prefix.value() : "/" + prefix.value()) + call.path();
		Matcher matcher = PLACEHOLDER.matcher(path);
		StringBuffer url = new StringBuffer();
		while (matcher.find()) {
			Object value = pathArgument(method, args, matcher.group(1));
			matcher.appendReplacement(url, Matcher.quoteReplacement(encode(value != null ? value : property(matcher.group(1)))));
		}
		matcher.appendTail(url);

		StringBuilder query = new StringBuilder();
		List<Tuple<String, Object>> body = new ArrayList<>();
		Annotation[][] annotations = method.getParameterAnnotations();
		for (int i = 0; i < args.length; i++) {
			Param param = find(annotations[i], Param.class);
			RequestBody requestBody = find(annotations[i], RequestBody.class);
			if (param != null) {
				query(query, param.value(), args[i]);
			} else if (requestBody != null || find(annotations[i], Path.class) == null) {
				body.add(new Tuple<String, Object>(requestBody == null ? "" : requestBody.value(), args[i]));
			}
		}
		PropertyToParam toParam = method.getAnnotation(PropertyToParam.class);
		if (toParam != null) {
			query(query, toParam.property(), property(toParam.property()));
		}
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (field.getAnnotation(FormParam.class) != null) {
					query(query, field.getName(), property(field.getName()));
				}
			}
		}
		List<PropertyToBody> toBody = new ArrayList<>();
		if (method.getAnnotation(PropertyToBody.class) != null) {
			toBody.add(method.getAnnotation(PropertyToBody.class));
		}
		if (method.getAnnotation(PropertyToBodys.class) != null) {
			toBody.addAll(Arrays.asList(method.getAnnotation(PropertyToBodys.class).value()));
		}
		for (PropertyToBody property : toBody) {
			body.add(new Tuple<String, Object>(property.property(), property(property.property())));
		}
		if (query.length() > 0) {
			url.append(url.indexOf("?") < 0 ? "?" : url.charAt(url.length() - 1) == '?' ? "" : "&").append(query);
		}

		Server annotated = annotation(Server.class);
		String base = server != null ? server : System.getProperty(SERVER, annotated == null ? "" : annotated.value());
		HttpRequest request = new HttpRequest(call.method().name(), base + url);
		Header header = annotation(Header.class);
		if (header != null) {
			request.addHeader(header.name(), header.value());
		}
		CacheData content = null;
		String contentType = null;
		if (call.method() != HttpMethod.GET) {
			boolean multipart = false;
			for (Tuple<String, Object> part : body) {
				multipart |= part.getE2() instanceof InputFile;
			}
			String boundary = UUID.uuid();
			contentType = multipart ? "multipart/form-data; boundary=" + boundary : "application/json; charset=UTF-8";
			content = new CacheData(multipart ? multipart(body, boundary) : json(body));
			request.setBody(content.getBytes(), contentType);
		}

		CallMethod callMethod = new CallMethod(method, call.method());
		for (CallListener listener : listeners) {
			listener.beforeCall(this, callMethod, request, content, contentType);
		}
		long start = System.currentTimeMillis();
		Fail fail = annotation(Fail.class);
		HttpResponse response;
		try {
			response = request.connect();
		} catch (IOException ex) {
			throw failure(fail, null, ex.toString());
		}
		for (CallListener listener : listeners) {
			listener.afterCall(this, callMethod, response, new CacheData(response.getBytes()), System.currentTimeMillis() - start);
		}
		return answer(method, response, fail);
	}

	/** Throws the @Fail exception for an error answer, then reads the result. */
	private Object answer(Method method, HttpResponse response, Fail fail) throws Exception {
		JsonObject json = Mime.isJson(response.getContentType()) && response.getBytes().length > 0
				? JsonParser.GSON.fromJson(response.getString("UTF-8"), JsonObject.class) : null;
		JsonElement code = json == null || fail == null ? null : json.get(fail.code());
		if (code != null && !"0".equals(code.getAsString()) || response.getStatus() >= 400) {
			JsonElement message = json == null || fail == null ? null : json.get(fail.message());
			throw failure(fail, code == null ? String.valueOf(response.getStatus()) : code.getAsString(),
					message == null ? response.getString("UTF-8") : message.getAsString());
		}
		ResponseBodyToProperty toProperty = method.getAnnotation(ResponseBodyToProperty.class);
		for (String name : toProperty == null || json == null ? new String[0] : toProperty.name()) {
			Method setter = accessor("set" + name, 1);
			if (json.has(name) && setter != null) {
				invoke(setter, (Object) JsonParser.GSON.fromJson(json.get(name), setter.getGenericParameterTypes()[0]));
			}
		}

		Type returnType = method.getGenericReturnType();
		if (returnType == void.class) {
			return null;
		} else if (returnType == InputStream.class) {
			return new ByteArrayInputStream(response.getBytes());
		} else if (json == null) {
			for (Field field : method.getReturnType().getDeclaredFields()) {
				FromResponseBody from = field.getAnnotation(FromResponseBody.class);
				if (from != null && from.value().isEmpty()) {
					Object result = method.getReturnType().getDeclaredConstructor().newInstance();
					String disposition = String.valueOf(response.getContentDisposition());
					Matcher name = Pattern.compile("filename=\"?([^\";]+)").matcher(disposition);
					field.setAccessible(true);
					field.set(result, new InputFile(name.find() ? name.group(1) : null, response.getBytes()));
					return result;
				}
			}
			return null;
		}
		Return ret = method.getAnnotation(Return.class);
		return JsonParser.GSON.fromJson(ret == null ? json : json.get(ret.value()), returnType);
	}

	private Exception failure(Fail fail, String code, String message) throws Exception {
		Class<? extends Exception> exception = fail == null ? RuntimeException.class : fail.exception();
		try {
			return exception.getConstructor(String.class, String.class).newInstance(code, message);
		} catch (NoSuchMethodException ex) {
			return exception.getConstructor(String.class).newInstance(code + ": " + message);
		}
	}

	/** One JSON object: "" values merged at the top, the others at their dotted place. */
	private static byte[] json(List<Tuple<String, Object>> body) {
		JsonObject root = new JsonObject();
		for (Tuple<String, Object> part : body) {
			JsonElement value = JsonParser.GSON.toJsonTree(part.getE2());
			if (part.getE1().isEmpty() && value.isJsonObject()) {
				for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
					root.add(entry.getKey(), entry.getValue());
				}
			} else if (!value.isJsonNull()) {
				JsonObject at = root;
				String[] names = part.getE1().split("\\.");
				for (int i = 0; i < names.length - 1; i++) {
					if (!at.has(names[i])) {
						at.add(names[i], new JsonObject());
					}
					at = at.getAsJsonObject(names[i]);
				}
				at.add(names[names.length - 1], value);
			}
		}
		return root.toString().getBytes(StandardCharsets.UTF_8);
	}

	/** multipart/form-data: an InputFile as a file part, a string as text, any other value as JSON text. */
	private static byte[] multipart(List<Tuple<String, Object>> body, String boundary) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (Tuple<String, Object> part : body) {
			Object value = part.getE2();
			if (value == null) {
				continue;
			}
			String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + part.getE1() + "\"";
			byte[] data;
			if (value instanceof InputFile) {
				head += "; filename=\"" + ((InputFile) value).getName() + "\"\r\nContent-Type: application/octet-stream";
				data = ((InputFile) value).getData();
			} else {
				data = (value instanceof String ? (String) value : JsonParser.GSON.toJson(value)).getBytes(StandardCharsets.UTF_8);
			}
			out.write((head + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
			out.write(data);
			out.write("\r\n".getBytes(StandardCharsets.UTF_8));
		}
		out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
		return out.toByteArray();
	}

	private static void query(StringBuilder query, String name, Object value) throws IOException {
		if (value != null) {
			query.append(query.length() > 0 ? "&" : "").append(name).append('=').append(encode(value));
		}
	}

	private static String encode(Object value) throws IOException {
		return value == null ? "" : URLEncoder.encode(value.toString(), "UTF-8");
	}

	private static <A extends Annotation> A find(Annotation[] annotations, Class<A> c) {
		for (Annotation annotation : annotations) {
			if (c.isInstance(annotation)) {
				return c.cast(annotation);
			}
		}
		return null;
	}

	private static Object pathArgument(Method method, Object[] args, String name) {
		for (int i = 0; i < args.length; i++) {
			Path path = find(method.getParameterAnnotations()[i], Path.class);
			if (path != null && path.value().equals(name)) {
				return args[i];
			}
		}
		return null;
	}

	/** The nearest one on the API class or its superclasses. */
	private <A extends Annotation> A annotation(Class<A> c) {
		for (Class<?> t = type; t != null; t = t.getSuperclass()) {
			if (t.getAnnotation(c) != null) {
				return t.getAnnotation(c);
			}
		}
		return null;
	}

	private Method accessor(String name, int parameters) {
		for (Method method : obj.getClass().getMethods()) {
			if (method.getName().equalsIgnoreCase(name) && method.getParameterTypes().length == parameters) {
				return method;
			}
		}
		return null;
	}

	private Object property(String name) throws Exception {
		Method getter = accessor("get" + name, 0);
		return getter == null ? null : invoke(getter);
	}

	private Object invoke(Method method, Object... args) throws Exception {
		try {
			return method.invoke(obj, args);
		} catch (InvocationTargetException ex) {
			throw ex.getCause() instanceof Exception ? (Exception) ex.getCause() : ex;
		}
	}
}

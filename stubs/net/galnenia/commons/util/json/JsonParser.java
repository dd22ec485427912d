package net.galnenia.commons.util.json;

import java.io.IOException;
import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import net.galnenia.commons.annotation.ClassNameMap;
import net.galnenia.commons.annotation.SerializedTypeInfo;

/** Stand-in for the maker's commons library, written from its callers here. */
public class JsonParser {

	/** The Gson set-up of every JSON text here, the API calls' included. */
	public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().registerTypeAdapterFactory(new TypeInfoFactory()).create();

	private final String json;

	public JsonParser(String json) {
		this.json = json;
	}

	public Object parse(Type type) {
		return GSON.fromJson(json, type);
	}

	/**
	 * For a class under @SerializedTypeInfo: writes its map name into the type field, and reads the
	 * class back by that name or, for entries with an empty name, by the dotted field present.
	 */
	private static class TypeInfoFactory implements TypeAdapterFactory {

		@Override
		@SuppressWarnings({ "unchecked", "rawtypes" })
		public <T> TypeAdapter<T> create(final Gson gson, TypeToken<T> token) {
			Class<?> c = token.getRawType();
			while (c != null && c.getAnnotation(SerializedTypeInfo.class) == null) {
				c = c.getSuperclass();
			}
			if (c == null) {
				return null;
			}
			final SerializedTypeInfo info = c.getAnnotation(SerializedTypeInfo.class);
			final TypeAdapterFactory self = this;
			return new TypeAdapter<T>() {

				@Override
				public void write(JsonWriter out, T value) throws IOException {
					if (value == null) {
						out.nullValue();
						return;
					}
					JsonElement tree = gson.getDelegateAdapter(self, (TypeToken) TypeToken.get(value.getClass())).toJsonTree(value);
					for (ClassNameMap map : info.map()) {
						if (map.type() == value.getClass() && !map.name().isEmpty()) {
							tree.getAsJsonObject().addProperty(info.field(), map.name());
						}
					}
					gson.toJson(tree, out);
				}

				@Override
				public T read(JsonReader in) throws IOException {
					JsonElement tree = gson.getAdapter(JsonElement.class).read(in);
					if (!tree.isJsonObject()) {
						return null;
					}
					JsonElement name = tree.getAsJsonObject().get(info.field());
					for (ClassNameMap map : info.map()) {
						if (map.name().isEmpty() ? has(tree, map.field()) : name != null && map.name().equals(name.getAsString())) {
							return (T) gson.getDelegateAdapter(self, TypeToken.get(map.type())).fromJsonTree(tree);
						}
					}
					return null;
				}
			};
		}

		private static boolean has(JsonElement tree, String field) {
			for (String name : field.split("\\.")) {
				if (!tree.isJsonObject() || !tree.getAsJsonObject().has(name)) {
					return false;
				}
				tree = tree.getAsJsonObject().get(name);
			}
			return true;
		}
	}
}

package unnamed;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.obmemex.java.serialization.annotation.JsonIgnore;

/**
 * Leaves out of the written JSON each field whose @JsonIgnore has ignoreSerialize.
 */
public class JsonSerializeExclusionStrategy implements ExclusionStrategy {
	@Override
	public boolean shouldSkipField(FieldAttributes f) {
		JsonIgnore jsonIgnore = f.getAnnotation(JsonIgnore.class);
		return jsonIgnore != null && jsonIgnore.ignoreSerialize();
	}

	@Override
	public boolean shouldSkipClass(Class<?> clazz) {
		return false;
	}
}

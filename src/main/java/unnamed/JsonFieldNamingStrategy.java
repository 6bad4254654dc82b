package unnamed;

import com.google.gson.FieldNamingStrategy;

import java.lang.reflect.Field;

/**
 * A JSON key is the field's own name.
 */
public class JsonFieldNamingStrategy implements FieldNamingStrategy {
	@Override
	public String translateName(Field f) {
		return f.getName();
	}
}

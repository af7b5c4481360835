/*
 * Builds the JSON converter used across the app, with snake_case field names and a UTC date
 * adapter, and shares one instance through getInstance. The list and map helpers give Gson a
 * hand-built parameterized type, since generic element types are erased at runtime, and fall back
 * to a new empty collection on empty input or a parse error. fromJson casts through the wrapper
 * class and returns null on malformed JSON.
 */
package com.daldalor.fan_engine.utilities;

import com.daldalor.fan_engine.api.core.GsonUTCDateAdapter;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.Primitives;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GsonFactory
{
	private final static Logger log = LoggerFactory.getLogger( GsonFactory.class );

	/**
	 * Created once when the class loads and shared, since a Gson instance is thread-safe.
	 */
	private final static Gson instance = newInstance();


	public static Gson getInstance()
	{
		return instance;
	}


	/**
	 * Each call returns a separately built converter with the same settings.
	 */
	public static Gson newInstance()
	{
		GsonBuilder builder = new GsonBuilder();
		// Example: a field named likesCount maps to the JSON key likes_count.
		builder.setFieldNamingPolicy( FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES );
		builder.registerTypeAdapter( Date.class, new GsonUTCDateAdapter() );
		return builder.create();
	}

	public static <T> List<T> stringToList( String json, Class<T> classOfT )
	{
		if ( !StringUtils.isEmpty( json ) )
		{
			try
			{
				// Stands for List<T> of the given class, so Gson builds elements of that class
				// instead of generic maps.
				Type type = new ListType<T>( classOfT );
				return getInstance().fromJson( json, type );
			}
			catch ( JsonSyntaxException ex )
			{
				// JsonSyntaxException is a subclass of JsonParseException, so either catch ends in
				// the empty list; other exceptions propagate.
				log.error( "stringToList: JsonSyntaxException: " + json, ex );
			}
			catch ( JsonParseException ex )
			{
				log.error( "stringToList: JsonParseException: " + json, ex );
			}
		}

		// Null or empty input, or a parse error, gives a new mutable list instead of null.
		return new ArrayList<T>();
	}

	public static <T, K> Map<T, K> stringToMap( String json, Class<T> keyClass, Class<K> valueClass )
	{
		if ( !StringUtils.isEmpty( json ) )
		{
			try
			{
				// Stands for Map<T, K>, so keys and values are built as the given classes.
				Type type = new MapType<T, K>( keyClass, valueClass );
				return getInstance().fromJson( json, type );
			}
			catch ( JsonSyntaxException ex )
			{
				log.error( "stringToList: JsonSyntaxException: " + json, ex );
			}
			catch ( JsonParseException ex )
			{
				log.error( "stringToList: JsonParseException: " + json, ex );
			}
		}

		return new HashMap<T, K>();
	}

	public static <T> T fromJson( String json, Class<T> classOfT )
	{
		try
		{
			Object object = getInstance().fromJson( json, (Type)classOfT );
			// Primitives.wrap turns int.class into Integer.class, because Class.cast on a
			// primitive class rejects the boxed value Gson returns.
			return Primitives.wrap( classOfT ).cast( object );
		}
		catch ( JsonSyntaxException ex )
		{
			log.error( "fromJson: ", ex );
			// Only syntax errors become null; other parse exceptions propagate to the caller.
			return null;
		}
	}

	public static String toJson( Object JSonObject )
	{
		return getInstance().toJson( JSonObject );
	}


	private static class ListType<T>
			implements ParameterizedType
	{
		private Class<T> elementsClass;

		ListType( Class<T> elementsClass )
		{
			this.elementsClass = elementsClass;
		}

		@Override
		public Type[] getActualTypeArguments()
		{
			return new Type[]{ elementsClass };
		}

		@Override
		public Type getRawType()
		{
			return List.class;
		}

		@Override
		public Type getOwnerType()
		{
			// Null because List and Map are top-level types with no enclosing owner.
			return null;
		}
	}

	private static class MapType<T, K>
			implements ParameterizedType
	{
		private Class<T> keyClass;
		private Class<K> valueClass;

		MapType( Class<T> keyClass, Class<K> valueClass )
		{
			this.keyClass = keyClass;
			this.valueClass = valueClass;
		}

		@Override
		public Type[] getActualTypeArguments()
		{
			return new Type[]{ keyClass, valueClass };
		}

		@Override
		public Type getRawType()
		{
			return Map.class;
		}

		@Override
		public Type getOwnerType()
		{
			return null;
		}
	}
}

/*
 * Stand-in for Primeton EOS (the host, not available here): the factory of an entity type.
 */
package com.eos.data.sdo;

public interface IObjectFactory<T> {
	T create();
}

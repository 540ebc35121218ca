/*
 * Gives static unchecked casts that retype raw or wildcard collections, enumerations and maps to a
 * generic type the caller chooses, so the unchecked warning is suppressed in one place. Each
 * method only casts the reference and never checks elements, so a wrong element type shows up
 * later as a ClassCastException where an element is read.
 */
package org.normevia.util;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TypeCast {

    @SuppressWarnings("unchecked")
    public static <T> Collection<T> safeCast(Collection<?> coll) {
        return (Collection<T>) coll;
    }

    @SuppressWarnings("unchecked")
    public static <T> Enumeration<T> safeCast(Enumeration<?> list) {
        return (Enumeration<T>) list;
    }

    /**
     * The result is always Hashtable<Object, Object>, whatever T is inferred as.
     */
    @SuppressWarnings("unchecked")
    public static <T> Hashtable<Object, Object> safeCast(Hashtable<?, ?> list) {
        return (Hashtable<Object, Object>) list;
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> safeCast(List<?> list) {
        return (List<T>) list;
    }

    @SuppressWarnings("unchecked")
    public static <T> Map<String, String[]> safeCast(Map<?, ?> list) {
        return (Map<String, String[]>) list;
    }

    /**
     * Overload resolution picks the more specific Collection, List, Set, Map, Hashtable or
     * Enumeration overloads when the argument's static type allows it. So this one runs only for
     * other static types, and a non-Map argument fails here at run time.
     */
    @SuppressWarnings("unchecked")
    public static <T> Map<String, String> safeCast(Object map) {
        return (Map<String, String>) map;
    }

    @SuppressWarnings("unchecked")
    public static <T> Set<T> safeCast(Set<?> set) {
        return (Set<T>) set;
    }

    /**
     * The named variants let a caller holding an Object choose the target interface explicitly
     * instead of landing on the Map overload above.
     */
    @SuppressWarnings("unchecked")
    public static <T> Collection<T> safeCastCollection(Object coll) {
        return (Collection<T>) coll;
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> safeCastList(Object list) {
        return (List<T>) list;
    }

    @SuppressWarnings("unchecked")
    public static <T> Map<T, Object> safeCastMap(Object map) {
        return (Map<T, Object>) map;
    }

    @SuppressWarnings("unchecked")
    public static <T> Set<T> safeCastSet(Object set) {
        return (Set<T>) set;
    }

    private TypeCast() {
    }

}

package c4;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import g3.m_2;

/**
 * Stand-in for Glide's ApplicationVersionSignature (shrunk name {@code c4.b_2}): the version keys
 * by package name.
 */
public class b_2 {

    public static final ConcurrentMap<String, m_2> a = new ConcurrentHashMap<String, m_2>();
}

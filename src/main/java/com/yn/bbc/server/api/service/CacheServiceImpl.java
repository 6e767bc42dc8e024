/*
 * In-memory string cache kept as named maps of key to value. Any get, put or remove creates its
 * named map on first use, so reading from an unknown cache leaves an empty map behind.
 */
package com.yn.bbc.server.api.service;

import com.yn.bbc.server.api.api.CacheService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Service;

@Service("cacheService")
public class CacheServiceImpl implements CacheService {

	/**
	 * 缓存名 -> 该缓存的键值, 首次使用时创建
	 */
	private final Map<String, Map<String, String>> caches = new ConcurrentHashMap<String, Map<String, String>>();

	private Map<String, String> cache(String cacheName) {
		// ConcurrentHashMap rejects null, so a null cache name, key or put value throws
		// NullPointerException.
		return caches.computeIfAbsent(cacheName, name -> new ConcurrentHashMap<String, String>());
	}

	public String get(String cacheName, String key) {
		return cache(cacheName).get(key);
	}

	public void put(String cacheName, String key, String value) {
		cache(cacheName).put(key, value);
	}

	public void remove(String cacheName, String key) {
		cache(cacheName).remove(key);
	}

	public void clear() {
		caches.clear();
	}
}

package net.galnenia.nest.restful;

/** Stand-in for the maker's nest library, written from its callers here. */
public enum HttpMethod {
	GET, POST, PUT
}

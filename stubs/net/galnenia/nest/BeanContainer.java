package net.galnenia.nest;

/** Stand-in for the maker's nest library, written from its callers here. */
public interface BeanContainer {
}

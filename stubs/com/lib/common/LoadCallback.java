// Stand-in for the image loader library's callback type for a picture loaded into a view.
package com.lib.common;

public interface LoadCallback<T> {
}

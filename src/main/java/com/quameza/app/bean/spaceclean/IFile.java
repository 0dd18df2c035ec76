package com.quameza.app.bean.spaceclean;

/**
 * A file that a space clean scan found or deleted.
 */
public interface IFile {
}

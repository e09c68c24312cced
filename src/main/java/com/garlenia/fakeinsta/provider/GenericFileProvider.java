package com.garlenia.fakeinsta.provider;

import unnamed.BaseFileProvider;

/**
 * Subclass gives the manifest a provider class inside this app's own package.
 */
public class GenericFileProvider extends BaseFileProvider {

}

package com.valvator.androidmpos.network.xml;

/**
 * Interface for parser , to parse xml response into object.
 */
public interface XmlResponseParser<T> {
    /**
     * XmlRequest turns any exception thrown here into a ParseError.
     */
    public T parse(String response) throws Exception;
}

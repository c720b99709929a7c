/*
 * Serializable base type whose toJson passes the object itself to ResourceManager.a().a and
 * returns the string it produces.
 */
package cn.peldevo.verify.datatype;

import cn.peldevo.verify.ResourceManager;

import java.io.Serializable;

public class BaseEntity implements Serializable {
    public BaseEntity() {
    }

    public String toJson() {
        return ResourceManager.a().a(this);
    }
}

/*
 * Mutable holder for three countdown configuration objects, created empty by the default
 * constructor and filled through setters. Each field may be null, and each getter returns the
 * stored reference. equals and hashCode both walk the fields in the order number, ring,
 * four-circle, delegating to each config's own equals and hashCode.
 */
package com.fenvevex.event;

import java.io.Serializable;

import countdown.CountdownNumberConfig;
import countdown.CountdownRingConfig;
import countdown.FourCircleConfig;

public final class RefreshLiveWallpaperEvent implements Serializable {

    /**
     * Any subset of these may be set; the ones left unset stay null.
     */
    private CountdownNumberConfig numberBean;
    private CountdownRingConfig ringBean;
    private FourCircleConfig fourCircleBean;

    public final FourCircleConfig getFourCircleBean() {
        return this.fourCircleBean;
    }

    public final CountdownNumberConfig getNumberBean() {
        return this.numberBean;
    }

    public final CountdownRingConfig getRingBean() {
        return this.ringBean;
    }

    public final void setFourCircleBean(FourCircleConfig fourCircleBean) {
        this.fourCircleBean = fourCircleBean;
    }

    public final void setNumberBean(CountdownNumberConfig numberBean) {
        this.numberBean = numberBean;
    }

    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof RefreshLiveWallpaperEvent)) return false;
        RefreshLiveWallpaperEvent other = (RefreshLiveWallpaperEvent) o;
        Object this$numberBean = this.numberBean, other$numberBean = other.numberBean;
        // Null-safe: a null bean matches only a null bean; otherwise the bean's own equals
        // decides.
        if (this$numberBean == null ? other$numberBean != null : !this$numberBean.equals(other$numberBean)) return false;
        Object this$ringBean = this.ringBean, other$ringBean = other.ringBean;
        if (this$ringBean == null ? other$ringBean != null : !this$ringBean.equals(other$ringBean)) return false;
        Object this$fourCircleBean = this.fourCircleBean, other$fourCircleBean = other.fourCircleBean;
        if (this$fourCircleBean == null ? other$fourCircleBean != null : !this$fourCircleBean.equals(other$fourCircleBean)) return false;
        return true;
    }

    public final void setRingBean(CountdownRingConfig ringBean) {
        this.ringBean = ringBean;
    }

    public final int hashCode() {
        // Changing a bean through a setter changes this hash, so the event must not be mutated
        // while it is a key in a hash-based collection.
        int PRIME = 59;
        int result = 1;
        Object $numberBean = this.numberBean;
        // With all three beans null the hash is ((1*59+43)*59+43)*59+43 = 6061*59+43 = 357642.
        result = result * PRIME + ($numberBean == null ? 43 : $numberBean.hashCode());
        Object $ringBean = this.ringBean;
        result = result * PRIME + ($ringBean == null ? 43 : $ringBean.hashCode());
        Object $fourCircleBean = this.fourCircleBean;
        result = result * PRIME + ($fourCircleBean == null ? 43 : $fourCircleBean.hashCode());
        return result;
    }

    public final String toString() {
        return "RefreshLiveWallpaperEvent(numberBean=" + this.numberBean + ", ringBean=" + this.ringBean + ", fourCircleBean=" + this.fourCircleBean + ")";
    }
}

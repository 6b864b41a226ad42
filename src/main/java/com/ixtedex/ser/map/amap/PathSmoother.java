/*
 * Cleans a list of lat/lng points in up to three passes chosen by process. The first drops
 * outlying points, the second smooths the path with a per-axis Kalman-style filter, and the third
 * drops points that lie almost on the line between their neighbours. Both dropping passes measure,
 * in metres, how far a point lies from the segment that runs from the last kept point to the next
 * input point. The filter state lives in instance fields that smoothPath resets each time it
 * starts, so one instance carries state between calls.
 */
package com.ixtedex.ser.map.amap;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PathSmoother {

    private int smoothLevel = 3; //平滑次数，默认3
    private float nearThreshold = 0.3f; //定义阈值，距离小于0.3米的点会被抽稀
    private float farThreshold = 10f; //定义阈值，距离大于10米的点会被抽稀

    /**
     * Projects the point onto the segment using flat degree arithmetic, clamps the result to the
     * segment's ends, and then measures the distance in metres. A segment with equal ends gives r
     * = 0/0 = NaN, which fails both comparisons, so only the equality check picks point1 for that
     * case.
     */
    private static double distanceToSegment(LatLng startPoint, LatLng point1, LatLng point2) {
        double ax = startPoint.longitude - point1.longitude;
        double ay = startPoint.latitude - point1.latitude;
        double bx = point2.longitude - point1.longitude;
        double by = point2.latitude - point1.latitude;
        double r = (ax * bx + ay * by) / (bx * bx + by * by);
        double longitude1;
        double latitude1;
        if (r < 0 || (point1.longitude == point2.longitude && point1.latitude == point2.latitude)) {
            longitude1 = point1.longitude;
            latitude1 = point1.latitude;
        } else if (r > 1) {
            longitude1 = point2.longitude;
            latitude1 = point2.latitude;
        } else {
            longitude1 = point1.longitude + r * bx;
            latitude1 = point1.latitude + r * by;
        }
        // The distance in metres.
        return AMapUtils.calculateLineDistance(startPoint, new LatLng(latitude1, longitude1));
    }

    private LatLng smoothPoint(LatLng lastSmooth, LatLng currentPoint, int smoothLevel) {
        // Sets the starting filter values if they are still zero, so this method also works when
        // called outside smoothPath.
        if (noiseX == 0 || noiseY == 0) {
            noiseX = 0.001;
            noiseY = 0.001;
            varianceX = 0.0005698402909980532;
            varianceY = 0.0005698402909980532;
        }
        if (lastSmooth == null || currentPoint == null) {
            return null;
        }
        LatLng filteredPoint = null;
        // The number of passes is limited to between 1 and 5.
        if (smoothLevel < 1) {
            smoothLevel = 1;
        } else if (smoothLevel > 5) {
            smoothLevel = 5;
        }
        // Each pass filters from lastSmooth toward the previous pass's result, so the point keeps
        // moving back toward lastSmooth with every pass.
        for (int i = 0; i < smoothLevel; i++) {
            // 一维kalman
            filteredPoint = kalmanStep(lastSmooth.longitude, currentPoint.longitude, lastSmooth.latitude, currentPoint.latitude);
            currentPoint = filteredPoint;
        }
        return filteredPoint;
    }

    private double startX;
    private double endX;
    private double noiseX;
    private double varianceX;
    private double errorX;
    private double gainX;
    private double filteredX;
    private double gainBias = 0;
    private double errorBias = 0;

    private double startY;
    private double endY;
    private double noiseY;
    private double varianceY;
    private double errorY;
    private double gainY;
    private double filteredY;

    /**
     * 一维kalman 算法，对经纬度进行计算
     */
    private LatLng kalmanStep(double lastSmoothLon, double currentLon, double lastSmoothLat, double currentLat) {
        //x
        startX = lastSmoothLon;
        endX = currentLon;
        // Traced with the starting values: error = sqrt(0.000001 + 0.000000325) ≈ 0.00115, gain =
        // sqrt(0.5698) ≈ 0.755, and the new variance ≈ sqrt(0.245 × 0.00000132) ≈ 0.00057, which
        // equals the starting value. The gain therefore stays at about 0.755, and 3 passes leave
        // the point 0.755³ ≈ 43% of the way from the last smoothed point to the input.
        errorX = Math.sqrt(noiseX * noiseX + varianceX * varianceX) + errorBias;
        gainX = Math.sqrt(errorX * errorX / (errorX * errorX + noiseX * noiseX)) + gainBias;
        filteredX = startX + gainX * (endX - startX);
        varianceX = Math.sqrt((1 - gainX) * errorX * errorX);
        //y
        startY = lastSmoothLat;
        endY = currentLat;
        errorY = Math.sqrt(noiseY * noiseY + varianceY * varianceY) + errorBias;
        gainY = Math.sqrt(errorY * errorY / (errorY * errorY + noiseY * noiseY)) + gainBias;
        filteredY = startY + gainY * (endY - startY);
        varianceY = Math.sqrt((1 - gainY) * errorY * errorY);
        return new LatLng(filteredY, filteredX);
    }

    private static LatLng lastOfList(List<LatLng> list) {
        if (list == null || list.size() == 0) {
            return null;
        }
        return list.get(list.size() - 1);
    }

    private List<LatLng> smoothPath(List<LatLng> inputPath, int smoothLevel) {
        List<LatLng> smoothPath = new ArrayList<>();
        // A path of two or fewer points gives an empty list, not the input.
        if (inputPath == null || inputPath.size() <= 2) {
            return smoothPath;
        }
        // Resets the filter so that each path starts from the same state.
        noiseX = 0.001;
        noiseY = 0.001;
        varianceX = 0.0005698402909980532;
        varianceY = 0.0005698402909980532;
        LatLng lastSmoothPoint = inputPath.get(0);
        LatLng currentSmoothPoint = null;
        smoothPath.add(lastSmoothPoint);
        for (int i = 1; i < inputPath.size(); i++) {
            currentSmoothPoint = smoothPoint(lastSmoothPoint, inputPath.get(i), smoothLevel);
            // 点为空时smoothPoint返回null，沿用上一个平滑点
            if (currentSmoothPoint != null) {
                lastSmoothPoint = currentSmoothPoint;
                smoothPath.add(lastSmoothPoint);
            }
        }
        return smoothPath;
    }

    private List<LatLng> dropNearPoints(List<LatLng> list, float nearThreshold) {
        List<LatLng> finalList;
        if (list == null) {
            finalList = null;
        } else if (list.size() <= 2) {
            finalList = list;
        } else {
            finalList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                LatLng curPoint = list.get(i);
                LatLng last = lastOfList(finalList);
                // The first and last points are always kept.
                if (last == null || i == list.size() - 1) {
                    finalList.add(curPoint);
                    continue;
                }
                LatLng next = list.get(i + 1);
                double distance = distanceToSegment(curPoint, last, next);
                // A middle point is kept only when it lies more than 0.3 m off the line from the
                // last kept point to the next point.
                if (distance > nearThreshold) {
                    finalList.add(curPoint);
                }
            }
        }
        return finalList;
    }

    private List<LatLng> dropFarPoints(List<LatLng> list, float farThreshold) {
        List<LatLng> finalList;
        if (list == null) {
            finalList = null;
        } else if (list.size() <= 2) {
            finalList = list;
        } else {
            finalList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                LatLng curPoint = list.get(i);
                LatLng last = lastOfList(finalList);
                if (last == null || i == list.size() - 1) {
                    finalList.add(curPoint);
                    continue;
                }
                LatLng next = list.get(i + 1);
                double distance = distanceToSegment(curPoint, last, next);
                // A middle point is kept only when it lies less than 10 m off that line, so single
                // spikes are dropped.
                if (distance < farThreshold) {
                    finalList.add(curPoint);
                }
            }
        }
        return finalList;
    }

    public List<LatLng> simplify(List<LatLng> list) {
        return dropFarPoints(list, farThreshold);
    }

    public List<LatLng> process(List<LatLng> list, boolean simplify, boolean smooth, boolean near) {
        // The passes run in a fixed order: far points are dropped, then the path is smoothed, then
        // near points are dropped. Each pass receives the previous pass's result.
        if (simplify) {
            list = simplify(list);
        }
        if (smooth) {
            list = smoothPath(list, smoothLevel);
        }
        if (near) {
            list = dropNearPoints(list, nearThreshold);
        }
        return list;
    }
}

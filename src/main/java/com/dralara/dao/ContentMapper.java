/*
 * MyBatis mapper for Content rows. It has paged lookups by content type, each with a matching
 * count query, and counters for comments, ups and favourites that rise or fall by id. It also has
 * flag toggles for top and first placement, and admin paging across three type levels and several
 * flags. The paged pairs take the same filters, so a caller fetches a page and its total with
 * identical arguments.
 */
package com.dralara.dao;

import com.dralara.model.Content;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ContentMapper {

    List<Content> selectByContentType(String contentType, long page, long limit);

    long selectCountByContentType(String contentType);

    Content selectByPrimaryKey(Long id);

    int insertSelective(Content content);

    /**
     * Each counter method changes one field of the row with that id; the int is the affected row
     * count, so 0 means no such id.
     */
    int increaseCommentCount(long id);

    int increaseUpCount(long id);

    int increaseFavCount(long id);

    int decreaseUpCount(long id);

    int decreaseFavCount(long id);

    //查询列表
    List<Content> getByContentType(@Param("contentTypeParentId") String contentTypeParentId,@Param("contentTypeId") String contentTypeId
            ,@Param("title") String title, @Param("start") long start, @Param("count") long count);
    //查询总行数
    long getByContentTypeCount(@Param("contentTypeParentId") String contentTypeParentId,@Param("contentTypeId") String contentTypeId,@Param("title") String title);

    List<Content> getAllIsTop(@Param("page") long page, @Param("limit") long limit);

    List<Content> getIsFirst(String contentType);

    Content getContentInfoById(Long id);

    /**
     * getContentPageCount takes the same seven filters without page and limit, and supplies the
     * total for these pages.
     */
    List<Content> getContentPage(@Param("contentType1") String contentType1,@Param("contentType2") String contentType2,@Param("contentType3") String contentType3,@Param("title") String title
    ,@Param("isFirst") String isFirst,@Param("isTop") String isTop,@Param("isCreate") String isCreate,@Param("page") Long page,@Param("limit") Long limit);

    long getContentPageCount(@Param("contentType1") String contentType1,@Param("contentType2") String contentType2,@Param("contentType3") String contentType3,@Param("title") String title
            ,@Param("isFirst") String isFirst,@Param("isTop") String isTop,@Param("isCreate") String isCreate);

    /**
     * isVal is the value written to the top flag; changeIsFirst does the same for the first flag.
     */
    int changeIsTop(@Param("id") Integer id,@Param("isVal") Integer isVal);

    int changeIsFirst(@Param("id") Integer id, @Param("isVal")Integer isVal);

    /**
     * The time is passed as a String, so its format must match what the statement and column
     * expect.
     */
    int updateTime(@Param("id")Long id, @Param("time")String time);

    int del(@Param("id") Integer id);

    int update(Content content);

    /**
     * Returns a boxed Long, so it can yield null where the other count queries return a primitive
     * long.
     */
    Long getAllIsTopCount();
}

#!/usr/bin/env python3
"""Stand-in for the news site's WordPress JSON feed, reached as the app's HTTP proxy."""
import json
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qsl, urlsplit

with open('stubs/posts.json') as f:
    POSTS = json.load(f)


class Feed(BaseHTTPRequestHandler):
    def do_GET(self):
        query = dict(parse_qsl(urlsplit(self.path).query))
        status, reply = 200, {}
        if query.get('json') == 'get_posts':
            page, count = int(query['page']), int(query['count'])
            exclude = query['exclude'].split(',')
            reply['posts'] = [{k: v for k, v in post.items() if k not in exclude}
                              for post in POSTS[(page - 1) * count:page * count]]
        else:
            reply['post'] = next((post for post in POSTS if str(post['id']) == query.get('id')), None)
            if reply['post'] is None:
                status, reply = 404, {}
        self.send_response(status)
        self.end_headers()
        self.wfile.write(json.dumps(reply).encode())


HTTPServer(('localhost', 8089), Feed).serve_forever()
